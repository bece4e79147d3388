package e7;

import p6.j_2;

/** A standalone coroutine. */
public final class q0_2 extends a_2 {

   public q0_2(j_2 context, boolean active) {
      super(context);
   }
}
