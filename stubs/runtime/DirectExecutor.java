// Stand-in for the task library's executor that runs work at once on the calling thread.
package runtime;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
   INSTANCE;

   @Override
   public void execute(Runnable work) {
      work.run();
   }
}
