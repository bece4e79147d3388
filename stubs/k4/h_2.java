// Stand-in for the Firebase app: the default app and its components.
package k4;

import b5.l_2;

public final class h_2 {
   private static final h_2 DEFAULT = new h_2();

   private final l_2 firestoreComponent = new l_2();

   public static h_2 c() {
      return DEFAULT;
   }

   /** The component of that class, or null when the app has none. */
   public <T> T b(Class<T> type) {
      return type.isInstance(this.firestoreComponent) ? type.cast(this.firestoreComponent) : null;
   }
}
