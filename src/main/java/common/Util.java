package common;

import bytes.io.SegmentedByteString;

import java.util.Arrays;
import java.util.List;

public final class Util {

   public static List listOf(Object[] elements) {
      return Arrays.asList(elements);
   }

   /** The segment holding pos: the first whose end offset is past pos. */
   public static int segmentIndex(SegmentedByteString string, int pos) {
      int index = Arrays.binarySearch(string.directory, 0, string.segments.length, pos + 1);
      return index >= 0 ? index : ~index;
   }

   /** The AssertionError Android throws when closing a socket fails. */
   public static boolean isSocketCloseError(AssertionError e) {
      return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
   }
}
