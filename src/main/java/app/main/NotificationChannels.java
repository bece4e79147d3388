/*
 * Builds one shared "notifications" channel on the first create() and returns it from get(), which
 * is null until then; both methods lock the class, so racing calls build only one.
 */
package app.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "notifications" channel. */
public final class NotificationChannels {
   private static NotificationChannel channel;

   /** Makes the channel once. */
   public static synchronized void create() {
      if (channel == null) {
         channel = new NotificationChannel("notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
      }
   }

   public static synchronized NotificationChannel get() {
      return channel;
   }
}
