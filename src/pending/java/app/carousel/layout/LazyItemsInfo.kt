/*
 * Implements ItemScrollScope for the carousel by reading LazyListState. Visible items and the item
 * count come from the current layoutInfo. The first visible index and offset come from
 * carouselScroll. Snapping writes a new target into carouselScroll, invalidates the item key map
 * and asks for a remeasure. Animated scrolls run through the state's scroll() at default priority.
 */
package app.carousel.layout

import app.compat.DensityScope
import gestures.ScrollPriority
import lazylayout.ItemScrollScope
import lazylayout.ScrollToItemAction
import scrolling.ScrollScope
import kotlin.math.abs
import kotlin.math.min

internal class LazyItemsInfo(
    private val state: LazyListState,
) : ItemScrollScope {

    override val itemCount: Int get() = state.layoutInfo.itemCount

    override val density: DensityScope get() = state.density
    override val jumpThreshold: Int get() = 100
    override val firstVisibleOffset: Int get() = state.carouselScroll.offset
    /**
     * Returns 0 when no items are laid out.
     */
    override val lastVisibleIndex: Int get() = state.layoutInfo.items.lastOrNull()?.index ?: 0
    override val firstVisibleIndex: Int get() = state.carouselScroll.currentIndex

    /**
     * Returns null when the item is not among the laid-out items.
     */
    override fun targetItemOffset(index: Int): Int? =
        state.layoutInfo.items.firstOrNull { it.index == index }?.offset

    override fun ScrollScope.snapToItem(index: Int, scrollOffset: Int) {
        // The job is cleared after the new target is set, and the key map is invalidated, so the
        // next measure starts from this index and offset.
        state.carouselScroll.setTargetIndexAndOffset(index, scrollOffset)
        state.carouselScroll.job = null

        state.itemKeyMap.invalidate()
        val handle = state.nestedScrollHandle
        // No remeasure is requested when no handle has been attached.
        if (handle != null) {
            (handle as androidx.compose.ui.node.a_2).k()
        }
    }

    // Estimates the distance from the average size of the visible items.
    override fun distanceTo(toIndex: Int, yAmount: Int): Float {

        val info = state.layoutInfo
        val add = info.items.sumOf { it.size } / info.items.size
        val heightWithItem = info.maxOffset + add
        val indexDelta = toIndex - firstVisibleIndex
        val distance = min(abs(yAmount), heightWithItem)
        // Example: sizes 100 and 200 give an average of 150; with maxOffset 500 each step is 650.
        // From index 1 to 3 that is 1300. A yAmount of -50 brings it to 1250, and a first visible
        // offset of 20 gives 1230.
        val split = (heightWithItem * indexDelta)

        return split.toFloat() + when {
            yAmount < 0 -> distance * -1
            else -> distance
        } - firstVisibleOffset
    }

    /**
     * Goes through the state's scroll(), so the prefetch wait and the scroll priority apply here
     * too.
     */
    suspend fun scrollWith(block: ScrollToItemAction) {
        state.scroll(priority = ScrollPriority.Default, block = block)
    }

}
