/*
 * Calls AdaptiveGridMeasurePolicy's measure directly, with no composition. The measurables are
 * stubs that record the constraints they receive. A bare MeasureScope at density 1 makes dp and px
 * equal, so the policy's float spacing and minimum width compare directly with integer sizes. Each
 * test measures the same items under one fixed set of constraints and checks the column width
 * chosen, the total width and the height.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

/** The grid's column count (fit, round up, clamp) and its measured size. */
class AdaptiveGridMeasurePolicyTest {
    /**
     * The last constraints passed to measure are kept, so the test can read the column width the
     * policy chose.
     */
    private class Item(val height: Int) : Measurable {
        var constraints: Constraints? = null
        override val parentData: Any? = null
        override fun measure(constraints: Constraints): Placeable {
            this.constraints = constraints
            return object : Placeable() {
                /**
                 * The placeable is exactly as wide as its maximum width and as tall as the test
                 * asks, so it fills its column.
                 */
                init { measuredSize = IntSize(constraints.maxWidth, this@Item.height) }
                override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
                override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
            }
        }
        override fun minIntrinsicWidth(height: Int) = 0
        override fun maxIntrinsicWidth(height: Int) = 0
        override fun minIntrinsicHeight(width: Int) = 0
        override fun maxIntrinsicHeight(width: Int) = 0
    }

    /**
     * Density 1 with font scale 1: 16f spacing is 16 px.
     */
    private val scope = object : MeasureScope {
        override val density = 1f
        override val fontScale = 1f
        override val layoutDirection = LayoutDirection.Ltr
    }

    /**
     * Width may be 0 to 1000 and height 20 to 500; the minimum height of 20 is what the empty test
     * expects.
     */
    private fun measure(policy: AdaptiveGridMeasurePolicy, items: List<Item>) =
        with(policy) { scope.measure(items, Constraints(0, 1000, 20, 500)) }

    @Test
    fun columnsRoundUpThenClampAndTheTallestColumnSetsTheHeight() {
        // (1000 + 16) / (200 + 16) = 4.7 -> 5 columns of (1000 - 4 * 16) / 5 = 187
        val items = listOf(30, 40, 50, 60, 70, 10).map(::Item)
        // The first argument is passed as given; 16f and 8f are the spacings, 200f the minimum
        // width and 6 the column limit, as the worked comments use them.
        val result = measure(AdaptiveGridMeasurePolicy(2, 16f, 8f, 200f, 6), items)
        assertEquals(187, items[0].constraints!!.maxWidth)
        // 64 + 935 = 999: the integer division (936 / 5 = 187) leaves one pixel of the 1000
        // unused.
        assertEquals(4 * 16 + 5 * 187, result.width)
        // the sixth item stacks on column 0 (30 + 8 + 10): the 70 column stays the tallest
        assertEquals(70, result.height)
        // clamped to maxColumns 3: (1000 - 2 * 16) / 3 = 322
        val clamped = measure(AdaptiveGridMeasurePolicy(2, 16f, 8f, 200f, 3), items)
        // 32 + 966 = 998, again short of 1000 by the remainder of 968 / 3.
        assertEquals(2 * 16 + 3 * 322, clamped.width)
        assertEquals(40 + 8 + 70, clamped.height) // columns: 30+8+60, 40+8+70, 50+8+10
    }

    @Test
    fun noItemsTakesTheMinimumHeight() {
        // With nothing to place, the height falls back to the constraints' minimum of 20.
        assertEquals(20, measure(AdaptiveGridMeasurePolicy(2, 16f, 8f, 200f, 6), emptyList()).height)
    }
}
