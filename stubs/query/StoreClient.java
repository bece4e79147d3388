// Stand-in for the Firestore server and the client that talks to it: it keeps the documents by path.
package query;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import mutation.Change;

import tasks.PendingTask;

public final class StoreClient {
   public final Map<String, Map<String, Object>> documents;
   private final Executor executor;

   public StoreClient(Map<String, Map<String, Object>> documents, Executor executor) {
      this.documents = documents;
      this.executor = executor;
   }

   /** Applies the writes to the documents. */
   public PendingTask write(List<Change> changes) {
      this.executor.execute(() -> changes.forEach(change -> change.applyTo(this.documents)));
      return new PendingTask();
   }
}
