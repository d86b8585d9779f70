/*
 * Wraps one java.util.zip codec and its okio stream over a private Buffer, chosen once by mode.
 * The Inflater or Deflater is created in raw mode (nowrap true), so the data carries no zlib
 * header or checksum. close releases the stream that matches the mode.
 */
package codec;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;
import okio.DeflaterSink;

public final class ZlibCodec implements Closeable {
    public final Object codec;
    public final Closeable stream;
    public final Buffer buffer;
    public final boolean nowrap;
    public final int mode;

    // Mode 1 decompresses through an InflaterSource, any other mode compresses through a DeflaterSink
    public ZlibCodec(int mode, boolean nowrap) {
        this.mode = mode;
        if (mode == 1) {
            this.nowrap = nowrap;
            this.buffer = new Buffer();
            this.codec = new Inflater(true);
            this.stream = new InflaterSource(this.buffer, (Inflater) this.codec);
        } else {
            this.nowrap = nowrap;
            this.buffer = new Buffer();
            // Level -1 selects the Deflater's default compression level.
            this.codec = new Deflater(-1, true);
            this.stream = new DeflaterSink(this.buffer, (Deflater) this.codec);
        }
    }

    @Override
    public final void close() throws IOException {
        // close picks the stream type from mode: 0 closes the DeflaterSink and every other value
        // closes the InflaterSource.
        switch (this.mode) {
            case 0:
                ((DeflaterSink) this.stream).close();
                break;
            default:
                ((InflaterSource) this.stream).close();
                break;
        }
    }
}
