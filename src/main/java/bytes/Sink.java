/*
 * Declares a closeable, flushable destination that takes a given number of bytes from a Buffer and
 * exposes a Timeout.
 */
package bytes;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
