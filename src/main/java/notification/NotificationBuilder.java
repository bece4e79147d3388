/*
 * Holds a title and a text and builds a platform Notification from them on the given channel.
 */
package notification;

import android.app.Notification;
import android.content.Context;

/** Builds a notification on a channel. */
public final class NotificationBuilder {
   public final Context context;
   public final String channelId;
   public CharSequence contentTitle;
   public CharSequence contentText;
   public final Notification notification = new Notification();

   public NotificationBuilder(Context context, String channelId) {
      this.context = context;
      this.channelId = channelId;
   }

   /** The text as shown: cut to 5120 characters; null stays null. */
   public static CharSequence limitCharSequenceLength(CharSequence text) {
      // 6000 characters become the first 5120; 5120 or fewer come back unchanged.
      return text == null || text.length() <= 5120 ? text : text.subSequence(0, 5120);
   }

   public Notification build() {
      // The fields are read here, so set the title and text first; the small icon comes from
      // notification.icon.
      return new Notification.Builder(this.context, this.channelId)
            .setContentTitle(this.contentTitle)
            .setContentText(this.contentText)
            .setSmallIcon(this.notification.icon)
            .build();
   }
}
