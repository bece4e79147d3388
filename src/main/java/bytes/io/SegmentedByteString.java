/*
 * Byte string whose content lies in slices of several arrays, located through the directory
 * described in the class comment. Each read maps a logical index to a segment. It subtracts that
 * segment's start offset in the whole string and adds its start position in its array.
 * Comparisons, hashing, copies and writes walk segment by segment, clipping each step at the
 * segment end. Text, normalization and toString first flatten the bytes into a contiguous
 * ByteString.
 */
package bytes.io;

import arrays.ArrayCopy;

import bounds.Bounds;

import common.Util;

import lang.Checks;

/**
 * Byte string spread over several arrays. For segment i, directory[i] holds the
 * end offset of that segment in the whole string and directory[segments.length + i]
 * its start position inside segments[i].
 */
public final class SegmentedByteString extends ByteString {
   public final transient byte[][] segments;
   public final transient int[] directory;

   public SegmentedByteString(byte[][] segments, int[] directory) {
      // The base class gets the empty string's array; the real bytes live only in segments, so the
      // accessors here read through them.
      super(ByteString.EMPTY.data);
      this.segments = segments;
      this.directory = directory;
   }

   @Override
   public String encoded() {
      throw null;
   }

   @Override
   public int size() {
      // The last directory entry is the end offset of the final segment, which is the total
      // length.
      return this.directory[this.segments.length - 1];
   }

   @Override
   public String text() {
      return (new ByteString(this.toByteArray())).text();
   }

   @Override
   public byte[] internalBytes() {
      return this.toByteArray();
   }

   @Override
   public byte byteAt(int pos) {
      byte[][] segments = this.segments;
      int[] directory = this.directory;
      // Rejects a position outside 0 until size.
      Bounds.checkOffsetAndCount((long)directory[segments.length - 1], (long)pos, 1L);
      int segment = Util.segmentIndex(this, pos);
      int segmentOffset;
      if (segment == 0) {
         segmentOffset = 0;
      } else {
         segmentOffset = directory[segment - 1];
      }

      int segmentPos = directory[segments.length + segment];
      // Example: directory [3, 5, 0, 2] and pos 4 in segment 1: offset directory[0] is 3, start
      // directory[3] is 2, so the byte is segments[1][4 - 3 + 2], i.e. segments[1][3].
      return segments[segment][pos - segmentOffset + segmentPos];
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof ByteString) {
            ByteString byteString = (ByteString)other;
            // Equal when sizes match and every byte matches, so the segment layout does not
            // matter.
            if (byteString.size() == this.size() && this.prefixEquals(byteString, this.size())) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
      Checks.checkNotNullParameter(other, "other");
      // Ranges running past either end give false rather than throwing.
      if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
         int endOffset = byteCount + offset;
         int segment = Util.segmentIndex(this, offset);

         while(offset < endOffset) {
            int[] directory = this.directory;
            int segmentOffset;
            if (segment == 0) {
               segmentOffset = 0;
            } else {
               segmentOffset = directory[segment - 1];
            }

            int segmentSize = directory[segment] - segmentOffset;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segment];
            // Each step compares up to the end of the current segment or of the range, whichever
            // comes first; with segment ends 3 and 5, offset 2 and byteCount 3, the steps cover 1
            // byte and then 2.
            int count = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            if (!Bounds.arrayRangeEquals(offset - segmentOffset + segmentPos, otherOffset, count, segments[segment], other)) {
               return false;
            }

            otherOffset += count;
            offset += count;
            ++segment;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean prefixEquals(ByteString other, int byteCount) {
      Checks.checkNotNullParameter(other, "other");
      // A prefix longer than this string gives false.
      if (this.size() - byteCount >= 0) {
         int segment = Util.segmentIndex(this, 0);
         int offset = 0;
         int otherOffset = 0;

         while(offset < byteCount) {
            int[] directory = this.directory;
            int segmentOffset;
            if (segment == 0) {
               segmentOffset = 0;
            } else {
               segmentOffset = directory[segment - 1];
            }

            int segmentSize = directory[segment] - segmentOffset;
            byte[][] segments = this.segments;
            int segmentPos = directory[segments.length + segment];
            int count = Math.min(byteCount, segmentSize + segmentOffset) - offset;
            // The roles are swapped: other is compared at otherOffset against the slice of this
            // segment's array.
            if (!other.rangeEquals(otherOffset, offset - segmentOffset + segmentPos, count, segments[segment])) {
               return false;
            }

            otherOffset += count;
            offset += count;
            ++segment;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCodeCache;
      // Zero marks an uncomputed cache, so a string whose hash is zero is rehashed on every call.
      if (result == 0) {
         byte[][] segments = this.segments;
         int segmentCount = segments.length;
         int segment = 0;
         result = 1;
         int segmentOffset = 0;

         while(segment < segmentCount) {
            int[] directory = this.directory;
            int pos = directory[segmentCount + segment];
            int nextSegmentOffset = directory[segment];
            byte[] data = segments[segment];
            int limit = nextSegmentOffset - segmentOffset + pos;

            for(; pos < limit; ++pos) {
               // Bytes are folded in order from a start of 1, so the split into segments does not
               // change the value.
               result = result * 31 + data[pos];
            }

            ++segment;
            segmentOffset = nextSegmentOffset;
         }

         this.hashCodeCache = result;
      }

      return result;
   }

   @Override
   public ByteString normalized() {
      // Normalizing works on a flattened contiguous copy.
      return (new ByteString(this.toByteArray())).normalized();
   }

   @Override
   public byte[] toByteArray() {
      byte[] result = new byte[this.size()];
      byte[][] segments = this.segments;
      int segmentCount = segments.length;
      int segment = 0;
      int segmentOffset = 0;
      int resultPos = 0;

      while(segment < segmentCount) {
         int[] directory = this.directory;
         int segmentPos = directory[segmentCount + segment];
         int nextSegmentOffset = directory[segment];
         byte[] data = segments[segment];
         int byteCount = nextSegmentOffset - segmentOffset;
         // Copies this segment's byteCount bytes, starting at segmentPos in its array, into result
         // at resultPos.
         ArrayCopy.copyInto(resultPos, segmentPos, segmentPos + byteCount, data, result);
         resultPos += byteCount;
         ++segment;
         segmentOffset = nextSegmentOffset;
      }

      return result;
   }

   @Override
   public void writeTo(Buffer buffer, int byteCount) {
      Checks.checkNotNullParameter(buffer, "buffer");
      int segment = Util.segmentIndex(this, 0);
      int offset = 0;

      while(offset < byteCount) {
         int[] directory = this.directory;
         int segmentOffset;
         if (segment == 0) {
            segmentOffset = 0;
         } else {
            segmentOffset = directory[segment - 1];
         }

         int segmentSize = directory[segment] - segmentOffset;
         byte[][] segments = this.segments;
         int segmentPos = directory[segments.length + segment];
         int count = Math.min(byteCount, segmentSize + segmentOffset) - offset;
         int pos = offset - segmentOffset + segmentPos;
         byte[] data = segments[segment];
         // The new buffer segment points at this string's own array rather than a copy.
         Segment newSegment = new Segment(data, pos, pos + count, true);
         Segment head = buffer.head;
         // An empty buffer gets a one-element ring linked to itself; otherwise the segment is
         // pushed after the tail, which is head.prev.
         if (head == null) {
            newSegment.prev = newSegment;
            newSegment.next = newSegment;
            buffer.head = newSegment;
         } else {
            Segment tail = head.prev;
            Checks.checkNotNull(tail);
            tail.push(newSegment);
         }

         offset += count;
         ++segment;
      }

      // The buffer's size grows by the full count once every slice is linked.
      buffer.size += (long)byteCount;
   }

   @Override
   public String toString() {
      return (new ByteString(this.toByteArray())).toString();
   }
}
