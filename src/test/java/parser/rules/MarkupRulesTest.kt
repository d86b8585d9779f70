/*
 * Parses short inputs with commonmark, using SpliceRule as a custom delimiter processor. The first
 * paragraph is flattened into strings, with each Strikethrough node written as its text inside
 * angle brackets. That makes it easy to see which '~' runs became wrapped nodes. The last test
 * checks TextFragment's sub-range and span offsets directly.
 */
package parser.rules

import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.SourceSpan
import org.commonmark.node.Text
import org.commonmark.parser.IncludeSourceSpans
import org.commonmark.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import richtext2.TextFragment

/** SpliceRule as the parser's '~' delimiter rule, and TextFragment's sub-range rule. */
class MarkupRulesTest {
    /**
     * Source spans are on for blocks and inlines so that the wrapped node's span can be checked.
     * The cast fails if the first block is not a paragraph.
     */
    private fun paragraph(rule: SpliceRule, input: String): Node {
        val parser = Parser.builder().customDelimiterProcessor(rule)
            .includeSourceSpans(IncludeSourceSpans.BLOCKS_AND_INLINES).build()
        return parser.parse(input).firstChild as Paragraph
    }

    private fun texts(node: Node): List<String> {
        val out = ArrayList<String>()
        var child = node.firstChild
        while (child != null) {
            out += when (child) {
                is Text -> child.literal
                is Strikethrough -> "<" + texts(child).joinToString("") + ">"
                else -> "?"
            }
            child = child.next
        }
        return out
    }

    @Test
    fun equalRunsOfOneOrTwoWrapTheTextBetween() {
        // A single tilde on each side wraps "b c", and the spaces stay in the text nodes around
        // it.
        assertEquals(listOf("a ", "<b c>", " d"), texts(paragraph(SpliceRule(false), "a ~b c~ d")))
        val two = paragraph(SpliceRule(false), "~~x~~")
        assertEquals(listOf("<x>"), texts(two))
        // spans of opener, children and closer together cover the whole run
        assertEquals(listOf(SourceSpan.of(0, 0, 0, 5)), two.firstChild.sourceSpans)
    }

    @Test
    fun unequalOrLongRunsStayText() {
        // Runs of unequal length (2 and 1) or of length 3 produce no wrapped node, so no '<'
        // appears.
        assertTrue("<" !in texts(paragraph(SpliceRule(false), "~~x~")).joinToString(""))
        assertTrue("<" !in texts(paragraph(SpliceRule(false), "a ~~~x~~~")).joinToString(""))
    }

    @Test
    fun greedyRuleNeedsTwoCharacters() {
        // With the greedy flag the minimum run is 2, so a single-tilde pair stays literal while a
        // double pair is wrapped.
        assertEquals(2, SpliceRule(true).minLength)
        assertEquals("~x~", texts(paragraph(SpliceRule(true), "~x~")).joinToString(""))
        assertEquals(listOf("<x>"), texts(paragraph(SpliceRule(true), "~~x~~")))
    }

    @Test
    fun subFragmentShiftsTheSpanAndDropsAnEmptyOne() {
        val fragment = TextFragment("hello world", SourceSpan.of(3, 5, 11))
        val sub = fragment.subFragment(2, 6)
        assertEquals("llo ", sub.content.toString())
        // Taking characters 2 to 6 moves the column from 5 to 7 and sets the length to 4, the size
        // of "llo ".
        assertEquals(SourceSpan.of(3, 7, 4), sub.span)
        // An empty range, and likewise a fragment with no span, yields a null span.
        assertNull(fragment.subFragment(4, 4).span)
        assertNull(TextFragment("abc", null).subFragment(0, 2).span)
    }
}
