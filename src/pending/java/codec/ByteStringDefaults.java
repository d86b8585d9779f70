package codec;

import bytes.ByteString;
import app.session.OkioLoggerFactory;

public abstract class ByteStringDefaults {
    public static final ByteString DEFLATE_TRAILER;

    static {
        ByteString byteString = ByteString.DEFAULT;
        // Decoded from hex once, when the class is first loaded
        DEFLATE_TRAILER = OkioLoggerFactory.decodeHex("000000ffff");
    }
}
