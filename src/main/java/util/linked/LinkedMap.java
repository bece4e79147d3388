/*
 * Insertion-ordered entry list paired with a HashMap from key to entry, so lookups skip the list
 * walk; put and remove keep both in step.
 */
package util.linked;

import java.util.HashMap;

/** Linked entry map with a hash index for constant-time entry lookup. */
public final class LinkedMap extends IterableMap {
   public final HashMap index = new HashMap<>();

   @Override
   public Entry getEntry(Object obj) {
      return (Entry)this.index.get(obj);
   }

   @Override
   public Object remove(Object obj) {
      Object obj2 = super.remove(obj);
      HashMap obj1 = this.index;
      obj1.remove(obj);
      return obj2;
   }


   public Object put(Object obj, Object obj2) {
      Entry c = getEntry(obj);
      // An existing key keeps its old value, which is returned without being replaced.
      if (c != null) {
         return c.value;
      } else {
         HashMap index = this.index;
         c = new Entry(obj, obj2);
         this.size++;
         Entry last = this.tail;
         if (last == null) {
            this.head = c;
         } else {
            last.next = c;
            c.previous = last;

         }

         // New entries are appended at the tail and then indexed; a null result means the key was
         // new.
         this.tail = c;
         index.put(obj, c);
         return null;
      }
   }
}
