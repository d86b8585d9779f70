/*
 * Holds one shared okio ByteString constant, built once from a hex literal when the class loads.
 */
package codec;

import okio.ByteString;

public abstract class ByteStringDefaults {
    public static final ByteString DEFLATE_TRAILER;

    static {
        ByteString byteString = ByteString.EMPTY;
        DEFLATE_TRAILER = ByteString.decodeHex("000000ffff");
    }
}
