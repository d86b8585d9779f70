/*
 * Declares a byte sink with an in-memory Buffer in front of it, usable both as a Sink and as a
 * WritableByteChannel. Its write methods return a BufferedSink, so calls can be chained.
 */
package bytes;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] source);

    BufferedSink writeBytesRange(byte[] source, int offset, int byteCount);

    /**
     * Unlike the other writes, this returns a long instead of the sink, so it cannot be chained.
     */
    long writeAll(Source source);

    BufferedSink writeDecimalInt(int value);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeIntBe(int value);

    BufferedSink writeLongHex(long value);

    BufferedSink writeShortLe(int value);

    BufferedSink writeUtf8(String string);

    /**
     * In this parameter list the character range comes before the string it applies to.
     */
    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
