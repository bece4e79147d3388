package bytes.io;

/** Bytes held in a circular list of segments. */
public final class Buffer {
   public Segment head;
   public long size;
}
