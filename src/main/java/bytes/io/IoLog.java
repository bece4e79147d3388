/*
 * Keeps one shared java.util.logging logger named "bytes.io".
 */
package bytes.io;

import java.util.logging.Logger;

public final class IoLog {
   public static final Logger logger = Logger.getLogger("bytes.io");
}
