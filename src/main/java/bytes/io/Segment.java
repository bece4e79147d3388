package bytes.io;

/** A piece of a buffer: data[pos, limit), linked in a circular list. */
public final class Segment {
   public final byte[] data;
   public int pos;
   public int limit;
   /** True when the array is shared with another segment or byte string. */
   public final boolean shared;
   public Segment prev;
   public Segment next;

   public Segment(byte[] data, int pos, int limit, boolean shared) {
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
   }

   /** Links segment after this one and returns it. */
   public Segment push(Segment segment) {
      segment.prev = this;
      segment.next = this.next;
      this.next.prev = segment;
      this.next = segment;
      return segment;
   }
}
