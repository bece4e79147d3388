package continuation;

/** A coroutine context. */
public interface CoroutineContext {
   /** The element under key, or null. */
   Object get(Object key);

   /** This context combined with other; other's elements win. */
   CoroutineContext plus(CoroutineContext other);
}
