/*
 * Drives the app the way a host would, under Robolectric. It opens the activity, delivers one
 * message built from system properties and sends one new token. It prints the loaded URL, the
 * posted notification and the stored user document instead of asserting.
 */
package com.cyrerix.ozototo;

import static android.app.Notification.EXTRA_TEXT;
import static android.app.Notification.EXTRA_TITLE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.messaging.RemoteMessage;
import android.webkit.WebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host would: mvn -q test -Dtest=AppStart -Dtitle=Hi -Dbody=There -Dtoken=tok1 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

   @Test
   public void start() throws InterruptedException {
      MainActivity activity = Robolectric.setupActivity(MainActivity.class);
      System.out.println("Web view loaded " + shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

      FirebaseNotifier service = Robolectric.setupService(FirebaseNotifier.class);
      // Set before onNewToken, since the token is stored under users/ followed by this id.
      Settings.Secure.putString(service.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
      Bundle extras = new Bundle();
      // Absent properties give null, which the notification shows as no title or text.
      extras.putString("title", System.getProperty("title"));
      extras.putString("body", System.getProperty("body"));
      service.onMessageReceived(new RemoteMessage(extras));
      Notification notification = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1);
      System.out.println("Notification 1 on " + notification.getChannelId() + ": " + notification.extras.getCharSequence(EXTRA_TITLE)
            + " / " + notification.extras.getCharSequence(EXTRA_TEXT));

      // Falls back to "token1" without -Dtoken.
      service.onNewToken(System.getProperty("token", "token1"));
      Map<String, Map<String, Object>> documents = FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class).documents;
      // The write finishes on another thread, so the loop polls every 10 ms until the document
      // appears.
      while (!documents.containsKey("users/device1")) {
         Thread.sleep(10);
      }
      System.out.println("users/device1: " + documents.get("users/device1"));
   }
}
