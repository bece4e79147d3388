/*
 * Runs one step of a body and passes the outcome to the completion that awaits it; a thrown
 * exception becomes a Failure value.
 */
package coroutine;

import continuation.Continuation;
import continuation.CoroutineContext;

import core.Failure;

import intrinsics.CoroutineState;

/** A coroutine body that hands its outcome on to the continuation that awaits it. */
public abstract class SuspendBody implements Continuation {
   public final Continuation completion;
   private final CoroutineContext context;

   public SuspendBody(Continuation completion, CoroutineContext context) {
      this.completion = completion;
      this.context = context;
   }

   public abstract Object runBody(Object result);

   @Override
   public CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public void resumeWith(Object result) {
      Object outcome;
      try {
         outcome = runBody(result);
      } catch (Throwable e) {
         outcome = new Failure(e);
      }
      // The suspended marker means the body resumes this object later, so the completion is not
      // told yet.
      if (outcome != CoroutineState.COROUTINE_SUSPENDED) {
         this.completion.resumeWith(outcome);
      }
   }
}
