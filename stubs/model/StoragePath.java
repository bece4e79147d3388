// Stand-in for the Firestore client's document and collection paths.
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a path as its non-empty segments, joined back with slashes.
 */
public final class StoragePath extends Path {

   private StoragePath(List<String> segments) {
      super(segments);
   }

   /** The segments between slashes. */
   public static StoragePath parse(String path) {
      List<String> segments = new ArrayList<>();
      for (String segment : path.split("/")) {
         if (!segment.isEmpty()) {
            segments.add(segment);
         }
      }
      return new StoragePath(segments);
   }

   @Override
   public StoragePath withSegments(List<String> segments) {
      return new StoragePath(segments);
   }

   public String asString() {
      return String.join("/", this.segments);
   }
}
