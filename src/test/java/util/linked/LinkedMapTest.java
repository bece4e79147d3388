/*
 * Checks insertion order and unlinking. Putting "b" again returns 2 and keeps value 2 in its
 * place. Removing the middle entry joins head and tail, and removing every entry leaves both null.
 */
package util.linked;

import static org.junit.Assert.*;

import org.junit.Test;

public class LinkedMapTest {

   @Test
   public void putWalkAndRemove() {
      LinkedMap map = new LinkedMap();
      map.put("a", 1);
      map.put("b", 2);
      map.put("c", 3);
      assertEquals(2, map.put("b", 9));
      assertEquals(2, map.getEntry("b").value);
      assertEquals("c", map.head.next.next.key);

      assertEquals(2, map.remove("b"));
      assertSame(map.tail, map.head.next);
      assertSame(map.head, map.tail.previous);
      assertNull(map.getEntry("b"));
      assertEquals(2, map.size);

      assertEquals(1, map.remove("a"));
      assertEquals(3, map.remove("c"));
      assertNull(map.head);
      assertNull(map.tail);
      assertNull(map.remove("x"));
   }
}
