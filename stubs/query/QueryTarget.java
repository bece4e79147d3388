// Stand-in for the Firestore client's query target, here a collection's path.
package query;

import model.StoragePath;

public final class QueryTarget {
   public final StoragePath path;

   private QueryTarget(StoragePath path) {
      this.path = path;
   }

   public static QueryTarget forPath(StoragePath path) {
      return new QueryTarget(path);
   }
}
