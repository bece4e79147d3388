// Stand-in for the Firestore client's field paths, as data is parsed.
package model;

import java.util.List;

public final class ParsePath extends Path {
   public static final ParsePath ROOT = new ParsePath(List.of());

   private ParsePath(List<String> segments) {
      super(segments);
   }

   @Override
   public ParsePath withSegments(List<String> segments) {
      return new ParsePath(segments);
   }
}
