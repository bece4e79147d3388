// Stand-in for the Firebase app: the default app and its components.
package com.google.firebase;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

public final class FirebaseApp {
   private static final FirebaseApp DEFAULT = new FirebaseApp();

   private final FirestoreMultiDbComponent firestoreComponent = new FirestoreMultiDbComponent();

   public static FirebaseApp getInstance() {
      return DEFAULT;
   }

   /** The component of that class, or null when the app has none. */
   public <T> T get(Class<T> type) {
      return type.isInstance(this.firestoreComponent) ? type.cast(this.firestoreComponent) : null;
   }
}
