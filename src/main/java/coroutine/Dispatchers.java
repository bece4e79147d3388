/*
 * One shared dispatcher over a fixed pool of two threads.
 */
package coroutine;

import java.util.concurrent.Executors;

public final class Dispatchers {
   /** The default dispatcher. */
   public static final CoroutineDispatcher DEFAULT = new CoroutineDispatcher(Executors.newFixedThreadPool(2));
}
