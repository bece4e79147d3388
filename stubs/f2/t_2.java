// Stand-in for the push service's notification parameters, read from a message's extras.
package f2;

import android.os.Bundle;

public final class t_2 {
   public static final String PREFIX = "notification.";

   public final String title;
   public final String body;

   public t_2(Bundle extras) {
      this.title = extras.getString(PREFIX + "title");
      this.body = extras.getString(PREFIX + "body");
   }

   /** Whether the extras carry a notification part. */
   public static boolean I(Bundle extras) {
      for (String key : extras.keySet()) {
         if (key.startsWith(PREFIX)) {
            return true;
         }
      }
      return false;
   }
}
