/*
 * Pairs an integer code with an okio ByteString payload; every instance carries a fixed
 * timeoutMillis of 60000.
 */
package codec;

import okio.ByteString;

public final class TimedBytes {
    public final long timeoutMillis = 60000;
    public final ByteString payload;
    public final int code;

    public TimedBytes(int code, ByteString payload) {
        this.code = code;
        this.payload = payload;
    }
}
