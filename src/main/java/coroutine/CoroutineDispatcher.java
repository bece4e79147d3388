/*
 * Serves as a context holding one element, itself under DispatcherKey, and hands each task to the
 * executor.
 */
package coroutine;

import continuation.CoroutineContext;
import continuation.DispatcherKey;
import continuation.EmptyCoroutineContext;

import java.util.concurrent.Executor;

/** A dispatcher: the context element that runs work on its executor's threads. */
public class CoroutineDispatcher implements CoroutineContext {
   private final Executor executor;

   public CoroutineDispatcher(Executor executor) {
      this.executor = executor;
   }

   public void dispatch(Runnable work) {
      this.executor.execute(work);
   }

   @Override
   public Object get(Object key) {
      return key == DispatcherKey.INSTANCE ? this : null;
   }

   @Override
   public CoroutineContext plus(CoroutineContext other) {
      // Only the empty context keeps this; any other context replaces it entirely, dropping this
      // dispatcher.
      return other == EmptyCoroutineContext.INSTANCE ? this : other;
   }
}
