// Stand-in for the Firestore client's commit of a batch of writes.
package write;

import java.util.List;

import mutation.Change;

import query.StoreClient;

import tasks.PendingTask;

public final class BatchCommit {
   public final int batchId;
   public final List<Change> changes;

   public BatchCommit(int batchId, List<Change> changes) {
      this.batchId = batchId;
      this.changes = changes;
   }

   public PendingTask run(StoreClient client) {
      return client.write(this.changes);
   }
}
