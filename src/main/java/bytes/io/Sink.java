/*
 * Destination for bytes taken from a Buffer; it can also be flushed and closed.
 */
package bytes.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
   @Override
   void close();

   @Override
   void flush() throws IOException;

   void write(Buffer source, long byteCount);
}
