/*
 * Copies source[startIndex, endIndex) into destination at destinationOffset; the count is endIndex
 * - startIndex.
 */
package arrays;

public final class ArrayCopy {

   public static void copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }
}
