/*
 * Runs as the body of a back-press callback: it casts the argument to the callback and checks it
 * is not null. If the web view has history, it goes back one page; otherwise the press does
 * nothing.
 */
package app.main;

import activity.BackCallback;

import binding.ActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lang.Checks;

/** Navigates the web view back when back is pressed and it has history. */
public final class BackPressCallback implements Function1 {

   public final ActivityBinding binding;


   public BackPressCallback(ActivityBinding binding) {
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object p) {
      BackCallback callback = (BackCallback)p;
      Checks.checkNotNullParameter(callback, "$this$addCallback");
      ActivityBinding binding = this.binding;
      if (binding.webView.canGoBack()) {
         binding.webView.goBack();
      }

      return Unit.INSTANCE;
   }
}
