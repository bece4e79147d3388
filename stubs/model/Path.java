// Stand-in for the Firestore client's paths: a list of segments.
package model;

import java.util.List;

public abstract class Path {
   public final List<String> segments;

   protected Path(List<String> segments) {
      this.segments = segments;
   }

   public abstract Path withSegments(List<String> segments);
}
