/*
 * Ends a launched coroutine: a successful result is dropped, and only a Failure is reported.
 */
package coroutine;

import continuation.Continuation;
import continuation.CoroutineContext;

import core.Failure;

/** A launched coroutine; a failure goes to the thread's uncaught-exception handler. */
public abstract class AbstractCoroutine implements Continuation {
   private final CoroutineContext context;

   public AbstractCoroutine(CoroutineContext context) {
      this.context = context;
   }

   @Override
   public CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public void resumeWith(Object result) {
      if (result instanceof Failure) {
         Thread thread = Thread.currentThread();
         // This is the thread's own handler or, if none is set, its group, which passes the
         // exception on to the default handler.
         thread.getUncaughtExceptionHandler().uncaughtException(thread, ((Failure) result).exception);
      }
   }
}
