package util.linked;

import java.util.Objects;

/** Entries in a doubly linked list, in insertion order. */
public class IterableMap {
   public Entry head;
   public Entry tail;
   public int size;

   public Entry getEntry(Object key) {
      Entry entry = this.head;
      while (entry != null && !Objects.equals(entry.key, key)) {
         entry = entry.next;
      }
      return entry;
   }

   /** Unlinks the entry of key and returns its value, or null when absent. */
   public Object remove(Object key) {
      Entry entry = getEntry(key);
      if (entry == null) {
         return null;
      }
      if (entry.previous == null) {
         this.head = entry.next;
      } else {
         entry.previous.next = entry.next;
      }
      if (entry.next == null) {
         this.tail = entry.previous;
      } else {
         entry.next.previous = entry.previous;
      }
      this.size--;
      return entry.value;
   }
}
