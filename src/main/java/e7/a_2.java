package e7;

import continuation.Continuation;

import core.Failure;

import p6.j_2;

/** A launched coroutine; a failure goes to the thread's uncaught-exception handler. */
public abstract class a_2 implements Continuation {
   private final j_2 context;

   public a_2(j_2 context) {
      this.context = context;
   }

   @Override
   public j_2 getContext() {
      return this.context;
   }

   @Override
   public void resumeWith(Object result) {
      if (result instanceof Failure) {
         Thread thread = Thread.currentThread();
         thread.getUncaughtExceptionHandler().uncaughtException(thread, ((Failure) result).exception);
      }
   }
}
