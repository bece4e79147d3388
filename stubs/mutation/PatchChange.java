// Stand-in for the Firestore client's write of the masked fields of a document.
package mutation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocumentId;
import model.FieldValues;

public final class PatchChange extends Change {
   public final FieldValues values;
   public final FieldSelection mask;

   /**
    * Precondition and transforms are dropped, unlike the Firestore client, which keeps and applies
    * both.
    */
   public PatchChange(DocumentId key, FieldValues values, FieldSelection mask, WriteCondition precondition, List transforms) {
      super(key);
      this.values = values;
      this.mask = mask;
   }

   @Override
   public void applyTo(Map<String, Map<String, Object>> documents) {
      Map<String, Object> document = documents.computeIfAbsent(this.key.path.asString(), path -> new HashMap<>());
      for (Object field : this.mask.fields) {
         document.put((String) field, this.values.fields.get(field));
      }
   }
}
