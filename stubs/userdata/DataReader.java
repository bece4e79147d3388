// Stand-in for the Firestore client's reader of user data into document fields.
package userdata;

import java.util.Map;
import java.util.TreeMap;

import model.FieldValues;

public final class DataReader {

   /** The fields of data; its keys must be field names. */
   public FieldValues parse(Map data, ParseContext context) {
      Map<String, Object> fields = new TreeMap<>();
      data.forEach((name, value) -> fields.put((String) name, value));
      return new FieldValues(fields);
   }
}
