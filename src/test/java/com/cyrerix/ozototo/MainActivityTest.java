/*
 * Tests the activity under Robolectric. The start loads the home page, and tel: and mailto: links
 * start a VIEW intent while the page stays. Same-site links load in the web view, and the home
 * button reloads home. Back walks the web view's history without finishing the activity.
 */
package com.cyrerix.ozototo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   /**
    * setupActivity runs onCreate, so the home page is already loaded.
    */
   private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
   private final WebView webView = activity.findViewById(R.id.webView);

   private String loaded() {
      return shadowOf(webView).getLastLoadedUrl();
   }

   private boolean click(String url) {
      WebViewClient client = shadowOf(webView).getWebViewClient();
      // Every method of the proxy request returns the parsed url, standing in for getUrl().
      return client.shouldOverrideUrlLoading(webView, (WebResourceRequest) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url)));
   }

   @Test
   public void startLoadsHome() {
      assertEquals("https://example.com/", loaded());
   }

   @Test
   public void linksOpenOutsideOrInThePage() {
      for (String url : new String[] {"tel:123", "mailto:a@b.c"}) {
         assertTrue(click(url));
         Intent intent = shadowOf(activity).getNextStartedActivity();
         assertEquals(Intent.ACTION_VIEW, intent.getAction());
         assertEquals(url, intent.getDataString());
         assertEquals("https://example.com/", loaded());
      }
      assertTrue(click("https://example.com/other"));
      assertEquals("https://example.com/other", loaded());
      assertNull(shadowOf(activity).getNextStartedActivity());
      // startActivity now throws when nothing handles the intent; tg: has no handler, yet the
      // click is still taken and the page stays.
      shadowOf(activity.getApplication()).checkActivities(true);
      assertTrue(click("tg:resolve"));
      assertEquals("https://example.com/other", loaded());
   }

   @Test
   public void homeButtonLoadsHome() {
      webView.loadUrl("https://example.com/other");
      activity.findViewById(R.id.homeButton).performClick();
      assertEquals("https://example.com/", loaded());
   }

   @Test
   public void backGoesBackInTheWebView() {
      shadowOf(webView).pushEntryToHistory("https://example.com/");
      shadowOf(webView).pushEntryToHistory("https://example.com/other");
      activity.onBackPressed();
      assertEquals("https://example.com/", webView.getOriginalUrl());
      // History is at its first entry, so this press neither goes back again nor finishes the
      // activity.
      activity.onBackPressed();
      assertEquals(1, shadowOf(webView).getGoBackInvocations());
      assertFalse(activity.isFinishing());
   }
}
