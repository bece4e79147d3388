package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.Util;

import java.util.Iterator;
import java.util.List;

import lang.Checks;

import text.Strings;

/** Hands links with these prefixes to an external app; loads everything else in the web view. */
public final class ExternalUrlWebViewClient extends WebViewClient {

   /**
    * Matching is a plain case-sensitive prefix test, so any matching entry sends the URL out.
    */
   public final List externalSchemes = Util.listOf(new String[]{"tg:", "whatsapp:", "https://api.whatsapp.com/", "https://www.instagram.com/", "https://play.google.com/", "tel:", "fb:", "fb-messenger:", "mailto:", "https://maps.google.com/", "https://www.google.com/maps", "https://maps.app.goo.gl/", "geo:", "google.navigation:", "https://www.google.com/maps/dir/", "https://www.google.com/maps/drive/", "https://www.google.com/maps/place/", "https://www.google.com/maps/search/", "https://line.me/"});

   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
      Checks.checkNotNullParameter(webView, "webView");
      Checks.checkNotNullParameter(webResourceRequest, "webResourceRequest");
      Uri uri = webResourceRequest.getUrl();
      String url = uri.toString();
      Checks.checkNotNullExpressionValue(url, "toString(...)");
      Iterator uris = this.externalSchemes.iterator();

      while(true) {
         if (!uris.hasNext()) {
            // URLs that match no entry stay in the web view, loaded here once.
            webView.loadUrl(url);
            return true;
         }

         if (Strings.startsWith(url, (String)uris.next())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // If no installed app handles the URI, the tap does nothing.
            try {
               webView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
         }
      }

   }
}
