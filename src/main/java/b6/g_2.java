package b6;

import continuation.Continuation;

public final class g_2 {

   /** The continuation to resume through its context's dispatcher: here the continuation itself. */
   public static Continuation r(Continuation continuation) {
      return continuation;
   }
}
