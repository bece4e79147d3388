// Stand-in for the Firestore client's parsed document fields.
package model;

import java.util.Map;

public final class FieldValues {
   public final Map<String, Object> fields;

   public FieldValues(Map<String, Object> fields) {
      this.fields = fields;
   }
}
