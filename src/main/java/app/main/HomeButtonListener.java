/*
 * Click listener that loads the activity's home URL in the bound web view; the URL is read from
 * the activity on each click, so later changes to it take effect.
 */
package app.main;

import android.view.View;

import binding.ActivityBinding;

import com.cyrerix.ozototo.MainActivity;

public final class HomeButtonListener implements View.OnClickListener {

   public final ActivityBinding binding;

   public final MainActivity activity;


   public HomeButtonListener(ActivityBinding binding, MainActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.binding.webView.loadUrl(this.activity.homeUrl);
   }
}
