/*
 * Wraps one byte array and answers size, single-byte, UTF-8 text and Base64 reads straight from
 * it; internalBytes() and writeTo() hand out the array itself, while toByteArray() and
 * normalized() work on a copy. Equality and hashing go by content, so any ByteString holding the
 * same bytes matches, and the hash is cached after its first computation.
 */
package bytes.io;

import bounds.Bounds;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/** An immutable string of bytes over one array. */
public class ByteString {
   public static final ByteString EMPTY = new ByteString(new byte[0]);

   public final byte[] data;
   /** The hash code, 0 until computed. */
   public transient int hashCodeCache;

   public ByteString(byte[] data) {
      this.data = data;
   }

   public int size() {
      return this.data.length;
   }

   public byte byteAt(int pos) {
      return this.data[pos];
   }

   public String text() {
      return new String(this.data, StandardCharsets.UTF_8);
   }

   public String encoded() {
      return Base64.getEncoder().encodeToString(this.data);
   }

   public byte[] internalBytes() {
      return this.data;
   }

   /** The ASCII-lowercase copy, or this string when nothing changes. */
   public ByteString normalized() {
      // Lowercasing the copy leaves this array untouched: "AbC" yields a new "abc", while "abc"
      // returns this.
      byte[] lower = toByteArray();
      boolean changed = false;
      for (int i = 0; i < lower.length; i++) {
         if (lower[i] >= 'A' && lower[i] <= 'Z') {
            lower[i] += 'a' - 'A';
            changed = true;
         }
      }
      return changed ? new ByteString(lower) : this;
   }

   public byte[] toByteArray() {
      return this.data.clone();
   }

   @Override
   public boolean equals(Object other) {
      // rangeEquals is called on other, so a subclass compares with its own version of it.
      return other == this || other instanceof ByteString && ((ByteString) other).size() == size()
            && ((ByteString) other).rangeEquals(0, 0, size(), this.data);
   }

   @Override
   public int hashCode() {
      int result = this.hashCodeCache;
      // A content hash of 0 is never cached and is recomputed on each call.
      if (result == 0) {
         result = Arrays.hashCode(this.data);
         this.hashCodeCache = result;
      }
      return result;
   }

   public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
      // Out-of-range spans give false instead of throwing: with size 5, offset 2 and count 4, the
      // test 2 <= 1 fails.
      return offset >= 0 && offset <= this.data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
            && Bounds.arrayRangeEquals(offset, otherOffset, byteCount, this.data, other);
   }

   public boolean prefixEquals(ByteString other, int byteCount) {
      // False when either string is shorter than byteCount.
      return other.rangeEquals(0, 0, byteCount, this.data);
   }

   /** Appends the first byteCount bytes to the buffer as a segment that shares this array. */
   public void writeTo(Buffer buffer, int byteCount) {
      Segment segment = new Segment(this.data, 0, byteCount, true);
      if (buffer.head == null) {
         // A lone segment links to itself; otherwise it goes after the tail, head.prev.
         buffer.head = segment.prev = segment.next = segment;
      } else {
         buffer.head.prev.push(segment);
      }
      buffer.size += byteCount;
   }

   @Override
   public String toString() {
      return "[size=" + this.data.length + " base64=" + encoded() + "]";
   }
}
