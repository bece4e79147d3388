// Stand-in for the task library's task: here always finished, as the stand-in store writes at once.
package tasks;

import java.util.concurrent.Executor;

import runtime.TaskListener;

public final class PendingTask {

   /** Calls the listener on the executor now that the task is done. */
   public void addListener(Executor executor, TaskListener listener) {
      executor.execute(() -> listener.onComplete(this));
   }
}
