package b4;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "notifications" channel. */
public final class g_2 {
   private static NotificationChannel channel;

   /** Makes the channel once. */
   public static synchronized void o() {
      if (channel == null) {
         channel = new NotificationChannel("notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
      }
   }

   public static synchronized NotificationChannel b() {
      return channel;
   }
}
