/*
 * Implements a set of one-argument functions selected by variant, with one shared instance per
 * variant in the companion.
 */
package app.chart

import androidx.compose.ui.graphics.Color
import app.collections.firstElement
import app.collections.skip
import app.reading.ui.LambdaBase
import app.commenteditor.ComposeUtils
import app.feed.FeedItemContent2
import app.ui.markers.MarkerContent

// variant 0 fades a colour, 1-4 format list markers, 5-6 build marker sets for a list scope
class MarkerStyle(val variant: Int) : LambdaBase(1), (Any?) -> Any? {
    /**
     * For i = 27: variant 1 gives "28.", variant 2 gives "b.", variant 3 gives "28)" and any other
     * variant gives "b)". Letters wrap every 26.
     */
    fun formatMarker(i: Int): String = when (variant) {
        1 -> "${i + 1}."
        2 -> "${('a'..'z').skip(i % 26).firstElement()}."
        3 -> "${i + 1})"
        else -> "${('a'..'z').skip(i % 26).firstElement()})"
    }

    /**
     * The argument must be a Color for variant 0, a Number for variants 1 to 4 and a
     * FollowResponseHandler for the rest, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> (p1 as Color).copy(alpha = 0.25f)
        1, 2, 3, 4 -> formatMarker((p1 as Number).toInt())
        5 -> {
            val scope = p1 as FollowResponseHandler
            // The four formatter instances are handed to FeedItemContent2, which receives the
            // scope alongside them.
            val markers = arrayOf<(Any?) -> Any?>(numberedDotMarker, letterDotMarker, numberedParenMarker, letterParenMarker)
            @Suppress("UNUSED_VARIABLE") val defaultMarker = MarkerDefaults.defaultMarker
            ScreenState(
                ComposeUtils.composableLambda(
                    FeedItemContent2(scope, 17, markers),
                    true,
                    -373393724,
                ),
            )
        }
        else -> {
            val scope = p1 as FollowResponseHandler
            // Four fixed marker glyphs are passed to MarkerContent, which receives the scope
            // alongside them.
            val markers = arrayOf("\u2022", "\u25e6", "\u25b8", "\u25b9")
            @Suppress("UNUSED_VARIABLE") val defaultMarker = MarkerDefaults.defaultMarker
            ReactionType(
                ComposeUtils.composableLambda(
                    MarkerContent(scope, 2, markers),
                    true,
                    15273025,
                ),
            )
        }
    }

    /**
     * quarterDpMapper is BarGutter's default color mapper.
     */
    companion object {
        @JvmField
        val quarterDpMapper = MarkerStyle(0)

        @JvmField
        val numberedDotMarker = MarkerStyle(1)

        @JvmField
        val letterDotMarker = MarkerStyle(2)

        @JvmField
        val numberedParenMarker = MarkerStyle(3)

        @JvmField
        val letterParenMarker = MarkerStyle(4)

        @JvmField
        val composeMarkers = MarkerStyle(5)

        @JvmField
        val bulletMarker = MarkerStyle(6)
    }
}
