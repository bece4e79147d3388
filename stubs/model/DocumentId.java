// Stand-in for the Firestore client's document key.
package model;

public final class DocumentId {
   public final StoragePath path;

   public DocumentId(StoragePath path) {
      this.path = path;
   }
}
