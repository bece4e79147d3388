package i7;

import continuation.Continuation;

import j7.d_2;

import p6.f_2;

public final class a_2 {

   /** Resumes the continuation with result on the dispatcher of its context. */
   public static void b(Continuation continuation, Object result) {
      d_2 dispatcher = (d_2) continuation.getContext().b(f_2.o);
      dispatcher.dispatch(() -> continuation.resumeWith(result));
   }
}
