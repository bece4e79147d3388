/*
 * Runs a single daemon watchdog, started by the first enter() with a nonzero timeout, that watches
 * every entered timeout in a list shared under the class lock. Callers set timeout(), call enter()
 * before the operation and exit() after it; exit() unregisters the timeout and reports whether the
 * watchdog claimed it. The watchdog marks an overdue timeout fired and removes it under the lock,
 * then calls timedOut() outside the lock, so a slow timedOut() does not block enter() or exit() on
 * other threads.
 */
package bytes.io;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A timeout that a watchdog thread fires: timedOut() is called when an operation between enter()
 * and exit() outlasts it.
 */
public abstract class AsyncTimeout {
   private static final List<AsyncTimeout> entered = new ArrayList<>();
   private static Thread watchdog;

   private long timeoutNanos;
   private long deadline;
   private boolean fired;

   /** Sets the timeout; 0 means none. */
   public void timeout(long timeout, TimeUnit unit) {
      this.timeoutNanos = unit.toNanos(timeout);
   }

   public void enter() {
      if (this.timeoutNanos == 0) {
         return;
      }
      synchronized (AsyncTimeout.class) {
         // watch() compares deadlines by subtraction, so nanoTime wraparound does no harm; a 50 ms
         // timeout gives now + 50,000,000.
         this.deadline = System.nanoTime() + this.timeoutNanos;
         this.fired = false;
         entered.add(this);
         if (watchdog == null) {
            watchdog = new Thread(AsyncTimeout::watch, "AsyncTimeout watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
         }
         // Wakes a watchdog that is waiting on a later deadline, or on none, so it rescans with
         // this one.
         AsyncTimeout.class.notifyAll();
      }
   }

   /** Returns true if the timeout fired. */
   public boolean exit() {
      synchronized (AsyncTimeout.class) {
         entered.remove(this);
         // True once the watchdog has claimed this timeout, even if timedOut() is still running.
         return this.fired;
      }
   }

   public IOException newTimeoutException(IOException cause) {
      InterruptedIOException exception = new InterruptedIOException("timeout");
      if (cause != null) {
         exception.initCause(cause);
      }
      return exception;
   }

   public abstract void timedOut();

   private static void watch() {
      while (true) {
         AsyncTimeout expired = null;
         synchronized (AsyncTimeout.class) {
            // Stays Long.MAX_VALUE when nothing is entered, so the watchdog sleeps until an
            // enter() notifies it.
            long wait = Long.MAX_VALUE;
            long now = System.nanoTime();
            for (AsyncTimeout timeout : entered) {
               long remaining = timeout.deadline - now;
               if (remaining <= 0) {
                  expired = timeout;
                  break;
               }
               wait = Math.min(wait, remaining);
            }
            if (expired != null) {
               entered.remove(expired);
               expired.fired = true;
            } else {
               try {
                  TimeUnit.NANOSECONDS.timedWait(AsyncTimeout.class, wait);
               } catch (InterruptedException ignored) {
                  // Check the deadlines again.
               }
            }
         }
         if (expired != null) {
            expired.timedOut();
         }
      }
   }
}
