/*
 * Makes AbstractCoroutine concrete, passing the context on to it.
 */
package coroutine;

import continuation.CoroutineContext;

/** A standalone coroutine. */
public final class StandaloneCoroutine extends AbstractCoroutine {

   public StandaloneCoroutine(CoroutineContext context, boolean active) {
      super(context);
   }
}
