/*
 * A node of a doubly linked map, with a fixed key and a replaceable value.
 */
package util.linked;

public final class Entry {
   public final Object key;
   public Object value;
   public Entry next;
   public Entry previous;

   public Entry(Object key, Object value) {
      this.key = key;
      this.value = value;
   }
}
