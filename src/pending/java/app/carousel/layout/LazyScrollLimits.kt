/*
 * Tells the lazy layout how far around the visible items to place or prefetch, extending the range
 * by offset items on each side. The first index is clamped at 0 and the last at itemCount - 1.
 */
package app.carousel.layout

import lazylayout.PlacedItemsRange
import kotlin.math.max

internal class LazyScrollLimits(
    private val state: LazyListState,
    private val offset: Int
) : PlacedItemsRange {

    override val itemCount: Int
        get() = state.layoutInfo.itemCount

    /**
     * Calls items.last(), so hasVisibleItems() must be true first. Example: 10 items, last visible
     * index 7 and offset 2 give 9.
     */
    override val lastPlacedIndex: Int
        get() = kotlin.math.min(itemCount - 1, state.layoutInfo.items.last().index + offset)

    override fun hasVisibleItems(): Boolean {
        return state.layoutInfo.items.isNotEmpty()
    }

    override fun remeasure() {
        val handle = state.nestedScrollHandle
        if (handle != null) {
            (handle as androidx.compose.ui.node.a_2).k()
        }
    }

    override fun firstPlacedIndex(): Int {
        // Example: current index 1 with offset 2 gives 0 rather than -1.
        return max(0, state.carouselScroll.currentIndex - offset)
    }
}
