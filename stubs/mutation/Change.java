// Stand-in for the Firestore client's write to one document.
package mutation;

import java.util.Map;

import model.DocumentId;

public abstract class Change {
   public final DocumentId key;

   protected Change(DocumentId key) {
      this.key = key;
   }

   /** Applies this write to the documents kept by path. */
   public abstract void applyTo(Map<String, Map<String, Object>> documents);
}
