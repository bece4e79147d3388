/*
 * Inflates the main layout and looks up its web view and home button once, keeping them in final
 * fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.cyrerix.ozototo.R;

/** The view binding of res/layout/activity_main.xml. */
public final class ActivityBinding {
   public final View root;
   public final WebView webView;
   public final View homeButton;

   private ActivityBinding(View root) {
      this.root = root;
      this.webView = root.findViewById(R.id.webView);
      this.homeButton = root.findViewById(R.id.homeButton);
   }

   public static ActivityBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root comes back detached, ready for setContentView.
      return new ActivityBinding(inflater.inflate(R.layout.activity_main, null, false));
   }
}
