// Stand-in for the Firestore client's options of a set write.
package write;

public final class WriteOptions {
   public static final WriteOptions DEFAULT = new WriteOptions(false);

   public final boolean merge;

   private WriteOptions(boolean merge) {
      this.merge = merge;
   }
}
