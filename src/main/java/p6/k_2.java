package p6;

/** The empty context. */
public final class k_2 implements j_2 {
   public static final k_2 o = new k_2();

   @Override
   public Object b(Object key) {
      return null;
   }

   @Override
   public j_2 c(j_2 other) {
      return other;
   }
}
