/*
 * Tests FirebaseNotifier under Robolectric. Data messages and messages with
 * "notification."-prefixed keys become a notification on the "notifications" channel with the
 * given title and text. A new token is written to users/<device id>, holding the device id and the
 * token. A device id containing a slash fails on a background thread and writes nothing.
 */
package com.cyrerix.ozototo;

import static android.app.Notification.EXTRA_TEXT;
import static android.app.Notification.EXTRA_TITLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotifierTest {
   /**
    * JUnit builds a fresh instance for each test, so each test gets a newly set-up service.
    */
   private final FirebaseNotifier service = Robolectric.setupService(FirebaseNotifier.class);
   /**
    * The Firestore component's documents, keyed by path; the tests read the service's writes from
    * here.
    */
   private final Map<String, Map<String, Object>> documents = FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class).documents;

   private Notification receive(RemoteMessage message) {
      service.onMessageReceived(message);
      // Reads notification id 1, so each call sees the message just received.
      return shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1);
   }

   /**
    * Arguments alternate key and value; an odd count throws on the missing value.
    */
   private static RemoteMessage message(String... pairs) {
      Bundle extras = new Bundle();
      for (int i = 0; i < pairs.length; i += 2) {
         extras.putString(pairs[i], pairs[i + 1]);
      }
      return new RemoteMessage(extras);
   }

   private void newToken(String deviceId, String token) {
      // ANDROID_ID must be set before onNewToken, because it names the document.
      Settings.Secure.putString(service.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
      service.onNewToken(token);
   }

   @Test
   public void dataMessageIsShown() {
      Notification notification = receive(message("title", "Hi", "body", "There"));
      assertEquals("notifications", notification.getChannelId());
      assertEquals("Hi", notification.extras.getCharSequence(EXTRA_TITLE));
      assertEquals("There", notification.extras.getCharSequence(EXTRA_TEXT));

      // With no keys, the notification is still posted, with a null title and text.
      notification = receive(message());
      assertNull(notification.extras.getCharSequence(EXTRA_TITLE));
      assertNull(notification.extras.getCharSequence(EXTRA_TEXT));
   }

   @Test
   public void notificationPartIsShown() {
      Notification notification = receive(message("notification.title", "Sale", "notification.body", "Today"));
      assertEquals("Sale", notification.extras.getCharSequence(EXTRA_TITLE));
      assertEquals("Today", notification.extras.getCharSequence(EXTRA_TEXT));
   }

   @Test(timeout = 10000)
   public void tokenIsStoredUnderDeviceId() throws InterruptedException {
      newToken("dev1", "tok1");
      // The write is asynchronous, so the test polls; the 10 s test timeout bounds these loops.
      while (!documents.containsKey("users/dev1")) {
         Thread.sleep(10);
      }
      assertEquals(Map.of("DeviceID", "dev1", "Token", "tok1"), documents.get("users/dev1"));
      // A second token overwrites the same document instead of adding one.
      newToken("dev1", "tok2");
      while (!"tok2".equals(documents.get("users/dev1").get("Token"))) {
         Thread.sleep(10);
      }
   }

   @Test
   public void deviceIdWithSlashIsRefused() throws InterruptedException {
      Thread caller = Thread.currentThread();
      BlockingQueue<Throwable> failures = new LinkedBlockingQueue<>();
      // A failure on the test thread is swapped for an AssertionError without a message, so the
      // check below passes only for a failure raised on another thread.
      Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(thread == caller ? new AssertionError() : e));
      newToken("a/b", "tok1");
      // If no failure arrives within 10 s, poll returns null, which fails the test.
      assertTrue(failures.poll(10, TimeUnit.SECONDS).getMessage().startsWith("Invalid document reference"));
      assertFalse(documents.containsKey("users/a/b"));
      Thread.setDefaultUncaughtExceptionHandler(null);
   }
}
