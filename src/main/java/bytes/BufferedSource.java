/*
 * Declares a byte source with an in-memory Buffer in front of it, usable both as a Source and as a
 * ReadableByteChannel. The reads of fixed-size values declare EOFException for input that ends too
 * early.
 */
package bytes;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    long indexOfByteString(ByteString bytes);

    long readAll(Sink sink);

    byte readByte() throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readFully2(Buffer sink, long byteCount) throws EOFException;

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8() throws EOFException;

    String readUtf8Line(long limit) throws EOFException;

    /**
     * request reports availability as a boolean, while require on the next line declares
     * EOFException instead.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    int select(SegmentList options);

    void skip(long byteCount) throws EOFException;
}
