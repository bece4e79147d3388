package coroutine;

import continuation.Continuation;

import core.Failure;

import intrinsics.CoroutineState;

import p6.j_2;

/** A coroutine body that hands its outcome on to the continuation that awaits it. */
public abstract class SuspendBody implements Continuation {
   public final Continuation completion;
   private final j_2 context;

   public SuspendBody(Continuation completion, j_2 context) {
      this.completion = completion;
      this.context = context;
   }

   public abstract Object runBody(Object result);

   @Override
   public j_2 getContext() {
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
      if (outcome != CoroutineState.COROUTINE_SUSPENDED) {
         this.completion.resumeWith(outcome);
      }
   }
}
