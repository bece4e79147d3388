// Stand-in for the listener told when a write has finished.
package runtime;

import android.util.Log;

import tasks.PendingTask;

public enum TaskListener {
   INSTANCE;

   public void onComplete(PendingTask task) {
      Log.d("Firestore", "write finished");
   }
}
