package e7;

import j7.d_2;

import java.util.concurrent.Executors;

public final class t_2 {
   /** The default dispatcher. */
   public static final d_2 a = new d_2(Executors.newFixedThreadPool(2));
}
