/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, so an index from 0 to 63 maps directly to its
 * output character.
 */
package bytes;

import okio.ByteString;

public abstract class Base64Codec {
    public static final byte[] alphabet;

    static {
        ByteString byteString = ByteString.EMPTY;
        alphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
