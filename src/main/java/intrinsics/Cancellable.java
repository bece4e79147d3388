package intrinsics;

import continuation.Continuation;
import continuation.DispatcherKey;

import coroutine.CoroutineDispatcher;

public final class Cancellable {

   /** Resumes the continuation with result on the dispatcher of its context. */
   public static void resumeCancellableWith(Continuation continuation, Object result) {
      CoroutineDispatcher dispatcher = (CoroutineDispatcher) continuation.getContext().get(DispatcherKey.INSTANCE);
      dispatcher.dispatch(() -> continuation.resumeWith(result));
   }
}
