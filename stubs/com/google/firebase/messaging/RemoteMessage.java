// Stand-in for the push service's received message, built from its extras, and its notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
   public final Bundle bundle;
   /** The notification part, null until made. */
   public Notification notification;

   public RemoteMessage(Bundle bundle) {
      this.bundle = bundle;
   }

   /** The data: the extras less the notification part's keys. */
   public Map<String, String> getData() {
      Map<String, String> data = new HashMap<>();
      for (String key : this.bundle.keySet()) {
         if (!key.startsWith(NotificationParams.PREFIX)) {
            data.put(key, this.bundle.getString(key));
         }
      }
      return data;
   }

   public static final class Notification {
      public final String title;
      public final String body;

      public Notification(NotificationParams parameters) {
         this.title = parameters.title;
         this.body = parameters.body;
      }
   }
}
