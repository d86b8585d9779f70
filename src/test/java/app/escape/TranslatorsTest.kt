package app.escape

import org.junit.Assert.assertEquals
import org.junit.Test

class TranslatorsTest {

    private fun run(translator: CharSequenceTranslator, index: Int, input: String): Pair<Int, String> {
        val out = StringBuilder()
        val consumed = translator.translate(index, input, out)
        return consumed to out.toString()
    }

    @Test
    fun lookupPrefersLongestKeyAndClampsAtEnd() {
        val lookup = LookupTranslator(listOf("a" to "1", "ab" to "2", "abc" to "3"))
        // Longest key first: "abc" wins over its prefixes.
        assertEquals(3 to "3", run(lookup, 0, "abcd"))
        // Near the end the tried length is clamped to what is left: "ab" at index 1 of "xab".
        assertEquals(2 to "2", run(lookup, 1, "xab"))
        assertEquals(1 to "1", run(lookup, 2, "xxa"))
    }

    @Test
    fun lookupMissesReturnZeroAndAppendNothing() {
        val lookup = LookupTranslator(listOf("&" to "&amp;", "<<" to "&laquo;"))
        // First char not a key start.
        assertEquals(0 to "", run(lookup, 0, "x&"))
        // First char matches a key start but no key matches ("<" alone is not a key).
        assertEquals(0 to "", run(lookup, 0, "<x"))
        // An empty table never matches.
        assertEquals(0 to "", run(LookupTranslator(emptyList()), 0, "abc"))
    }

    @Test
    fun lookupLaterDuplicateKeyWins() {
        val lookup = LookupTranslator(listOf("\"" to "&quot;", "\"" to "\"\""))
        assertEquals(1 to "\"\"", run(lookup, 0, "\"a"))
    }

    @Test
    fun compositeTriesInOrderAndStopsAtFirstMatch() {
        val composite = CompositeTranslator(
            LookupTranslator(listOf("a" to "first")),
            LookupTranslator(listOf("a" to "second", "b" to "B")),
        )
        assertEquals(1 to "first", run(composite, 0, "a"))
        // Falls through to the second translator.
        assertEquals(1 to "B", run(composite, 0, "b"))
        // None matches.
        assertEquals(0 to "", run(composite, 0, "c"))
        assertEquals(0 to "", run(CompositeTranslator(), 0, "a"))
    }
}
