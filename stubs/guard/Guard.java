// Stand-in for the Firestore client's argument checks.
package guard;

public final class Guard {

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }
}
