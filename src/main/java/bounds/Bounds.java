/*
 * Throws on a bad offset and count, or compares two byte-array slices.
 */
package bounds;

import java.util.Arrays;

public final class Bounds {

   public static void checkOffsetAndCount(long size, long offset, long byteCount) {
      // The OR goes negative if either value is, and subtracting avoids overflow; size 10, offset
      // 8, count 3 throws.
      if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
         throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
      }
   }

   public static boolean arrayRangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
      return Arrays.equals(a, aOffset, aOffset + byteCount, b, bOffset, bOffset + byteCount);
   }
}
