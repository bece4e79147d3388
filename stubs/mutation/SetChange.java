// Stand-in for the Firestore client's write that replaces a document. WriteCondition.NONE always holds and
// the stand-in has no field transforms.
package mutation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocumentId;
import model.FieldValues;

public final class SetChange extends Change {
   public final FieldValues values;

   public SetChange(DocumentId key, FieldValues values, WriteCondition precondition, List transforms) {
      super(key);
      this.values = values;
   }

   @Override
   public void applyTo(Map<String, Map<String, Object>> documents) {
      documents.put(this.key.path.asString(), new HashMap<>(this.values.fields));
   }
}
