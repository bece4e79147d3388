package lang;

/** Null checks and sizes that compiled Kotlin code calls. */
public final class Checks {

   public static void checkNotNullParameter(Object value, String name) {
      require(value, "Parameter specified as non-null is null: " + name);
   }

   public static void checkNotNullExpressionValue(Object value, String expression) {
      require(value, expression + " must not be null");
   }

   public static void checkNotNull(Object value) {
      require(value, "Required value was null.");
   }

   /** A HashMap capacity that holds expectedSize entries without growing. */
   public static int mapCapacity(int expectedSize) {
      return (int) (expectedSize / 0.75F) + 1;
   }

   private static void require(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }
}
