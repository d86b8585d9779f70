package bytes;

import java.io.Closeable;

/**
 * Unlike Sink, close is inherited unchanged from Closeable, so it still declares IOException.
 */
public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();
}
