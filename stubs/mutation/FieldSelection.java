// Stand-in for the Firestore client's field mask.
package mutation;

import java.util.Set;

public final class FieldSelection {
   public final Set fields;

   public FieldSelection(Set fields) {
      this.fields = fields;
   }
}
