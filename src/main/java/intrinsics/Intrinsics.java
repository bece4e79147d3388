package intrinsics;

import continuation.Continuation;

public final class Intrinsics {

   /** The continuation to resume through its context's dispatcher: here the continuation itself. */
   public static Continuation intercepted(Continuation continuation) {
      return continuation;
   }
}
