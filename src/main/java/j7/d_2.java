package j7;

import java.util.concurrent.Executor;

import p6.f_2;
import p6.j_2;
import p6.k_2;

/** A dispatcher: the context element that runs work on its executor's threads. */
public class d_2 implements j_2 {
   private final Executor executor;

   public d_2(Executor executor) {
      this.executor = executor;
   }

   public void dispatch(Runnable work) {
      this.executor.execute(work);
   }

   @Override
   public Object b(Object key) {
      return key == f_2.o ? this : null;
   }

   @Override
   public j_2 c(j_2 other) {
      return other == k_2.o ? this : other;
   }
}
