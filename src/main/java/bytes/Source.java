/*
 * Declares a closeable origin of bytes that reads into a Buffer for a given count and exposes a
 * Timeout.
 */
package bytes;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
