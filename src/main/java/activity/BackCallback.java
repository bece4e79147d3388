package activity;

import kotlin.jvm.functions.Function1;

/** The activity's back-press callback: on a back press it calls its function with itself. */
public final class BackCallback {
   public final Function1 onBackPressed;

   public BackCallback(Function1 onBackPressed) {
      this.onBackPressed = onBackPressed;
   }

   public void handleOnBackPressed() {
      this.onBackPressed.invoke(this);
   }
}
