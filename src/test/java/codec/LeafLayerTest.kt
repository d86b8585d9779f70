/*
 * Checks low-level byte helpers. ZlibCodec compresses a text and decompresses it again through
 * okio's deflater and inflater wrappers. SegmentList's lookups match only ByteString entries.
 * Punycode's bias adaptation and digit mapping give known values. In the zlib test, the codec's
 * buffer collects output when deflating and supplies input when inflating.
 */
package codec

import app.punycode.Punycode
import bytes.SegmentList
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.DeflaterSink
import okio.InflaterSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class LeafLayerTest {

    @Test
    fun zlibCodecRoundTripsRawDeflateEndingInSyncTrailer() {
        val text = "hello hello hello wire wire wire"
        // Mode 0 builds a codec whose stream is a DeflaterSink. Mode 1 below builds one whose
        // stream is an InflaterSource.
        val deflate = ZlibCodec(0, true)
        val sink = deflate.stream as DeflaterSink
        val source = Buffer().writeUtf8(text)
        sink.write(source, source.size)
        // flush does a sync flush: all input so far is written out and ends on the trailer, but
        // the stream is not finished.
        sink.flush()
        // A sync flush ends with the empty stored block that DEFLATE_TRAILER names.
        val trailer = ByteStringDefaults.DEFLATE_TRAILER
        assertEquals("000000ffff", trailer.hex())
        // The compressed output must end with exactly those trailer bytes.
        assertTrue(deflate.buffer.rangeEquals(deflate.buffer.size - trailer.size, trailer))
        // Reading the bytes empties the deflating buffer, so only this output is passed to the
        // inflater.
        val compressed = deflate.buffer.readByteArray()
        deflate.close()

        val inflate = ZlibCodec(1, true)
        assertTrue(inflate.stream is InflaterSource)
        // The compressed bytes are written into the inflating codec's buffer, which its
        // InflaterSource reads from.
        inflate.buffer.write(compressed)
        // Reads exactly the original length, because the sync-flushed data carries no final block
        // to end the stream.
        val inflated = (inflate.stream as InflaterSource).buffer().readUtf8(text.length.toLong())
        assertEquals(text, inflated)
        inflate.close()
    }

    @Test
    fun segmentListMatchesOnlyByteStrings() {
        // The entry "a" appears twice, so its first and last indexes differ: 0 and 2.
        val list = SegmentList(arrayOf("a".encodeUtf8(), "bc".encodeUtf8(), "a".encodeUtf8()), intArrayOf(0, 1, 2))
        assertEquals(3, list.size)
        assertTrue(list.contains("bc".encodeUtf8()))
        // A plain String with the same content is never found. Only ByteString values match, so
        // the String lookups below give -1.
        assertFalse(list.contains("bc"))
        assertEquals(0, list.indexOf("a".encodeUtf8()))
        assertEquals(2, list.lastIndexOf("a".encodeUtf8()))
        assertEquals(-1, list.indexOf("zz".encodeUtf8()))
        assertEquals(-1, list.indexOf("a"))
        assertEquals(-1, list.lastIndexOf("a"))
    }

    @Test
    fun punycodeBiasAndDigits() {
        assertEquals("xn--", Punycode.PREFIX.utf8())
        // RFC 3492 adapt: damping 700 on the first delta, 2 afterwards.
        assertEquals(48, Punycode.adaptBias(1000, false, 2))
        // First delta: 700/700 = 1, plus 1/1 gives 2, and 36*2/40 rounds down to 1.
        assertEquals(1, Punycode.adaptBias(700, true, 1))
        assertEquals(0, Punycode.adaptBias(0, true, 1))
        assertEquals('a'.code, Punycode.digitToBasic(0))
        assertEquals('z'.code, Punycode.digitToBasic(25))
        // Digits 0 to 25 map to 'a' to 'z' and digits 26 to 35 map to '0' to '9'. Digit 36 is
        // outside that range and throws.
        assertEquals('0'.code, Punycode.digitToBasic(26))
        assertEquals('9'.code, Punycode.digitToBasic(35))
        try {
            Punycode.digitToBasic(36)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("unexpected digit: 36", e.message)
        }
        try {
            // A point count of 0 divides by zero when the delta is spread over the points, so the
            // call throws ArithmeticException.
            Punycode.adaptBias(10, false, 0)
            fail()
        } catch (e: ArithmeticException) {
        }
    }

}
