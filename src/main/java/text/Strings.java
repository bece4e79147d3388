/*
 * Delegates to String.startsWith; a null string throws NullPointerException.
 */
package text;

public final class Strings {

   public static boolean startsWith(String string, String prefix) {
      return string.startsWith(prefix);
   }
}
