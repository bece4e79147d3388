package p6;

/** A coroutine context. */
public interface j_2 {
   /** The element under key, or null. */
   Object b(Object key);

   /** This context combined with other; other's elements win. */
   j_2 c(j_2 other);
}
