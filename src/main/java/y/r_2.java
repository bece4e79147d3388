package y;

import android.app.Notification;
import android.content.Context;

/** Builds a notification on a channel. */
public final class r_2 {
   public final Context context;
   public final String channelId;
   public CharSequence e;
   public CharSequence f;
   public final Notification s = new Notification();

   public r_2(Context context, String channelId) {
      this.context = context;
      this.channelId = channelId;
   }

   /** The text as shown: cut to 5120 characters; null stays null. */
   public static CharSequence b(CharSequence text) {
      return text == null || text.length() <= 5120 ? text : text.subSequence(0, 5120);
   }

   public Notification a() {
      return new Notification.Builder(this.context, this.channelId)
            .setContentTitle(this.e)
            .setContentText(this.f)
            .setSmallIcon(this.s.icon)
            .build();
   }
}
