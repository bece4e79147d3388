/*
 * Supplier of bytes that reads into a Buffer and can be closed.
 */
package bytes.io;

import java.io.Closeable;

public interface Source extends Closeable {
   long read(Buffer sink, long byteCount);
}
