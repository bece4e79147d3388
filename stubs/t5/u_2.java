// Stand-in for the push service's received message, built from its extras.
package t5;

import android.os.Bundle;

import f2.t_2;

import java.util.HashMap;
import java.util.Map;

public final class u_2 {
   public final Bundle o;
   /** The notification part, null until made. */
   public t5.t_2 q;

   public u_2(Bundle o) {
      this.o = o;
   }

   /** The data: the extras less the notification part's keys. */
   public Map<String, String> b() {
      Map<String, String> data = new HashMap<>();
      for (String key : this.o.keySet()) {
         if (!key.startsWith(t_2.PREFIX)) {
            data.put(key, this.o.getString(key));
         }
      }
      return data;
   }
}
