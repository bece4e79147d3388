/*
 * Holds no elements: get() is always null, and plus() returns the other context unchanged.
 */
package continuation;

/** The empty context. */
public final class EmptyCoroutineContext implements CoroutineContext {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public Object get(Object key) {
      return null;
   }

   @Override
   public CoroutineContext plus(CoroutineContext other) {
      return other;
   }
}
