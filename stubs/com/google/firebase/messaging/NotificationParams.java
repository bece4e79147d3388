// Stand-in for the push service's notification parameters, read from a message's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
   public static final String PREFIX = "notification.";

   public final String title;
   public final String body;

   public NotificationParams(Bundle extras) {
      this.title = extras.getString(PREFIX + "title");
      this.body = extras.getString(PREFIX + "body");
   }

   /** Whether the extras carry a notification part. */
   public static boolean isNotification(Bundle extras) {
      for (String key : extras.keySet()) {
         if (key.startsWith(PREFIX)) {
            return true;
         }
      }
      return false;
   }
}
