/*
 * Holds the carousel's scroll position, layout result and scroll flags. carouselScroll holds the
 * first visible index and offset. The layout writes a CarouselState into layoutState, and
 * layoutInfo reads it back. LazyItemsInfo and LazyScrollLimits read this object to answer scroll
 * and prefetch questions. Every scroll entry point goes through scroll(), which waits for the
 * prefetch state to be ready before passing the block to the underlying scrollable state. The
 * Saver stores only the index and the offset.
 */
package app.carousel.layout

import app.compat.DensityImpl
import app.compat.DensityScope
import app.grid.ItemKeyMap
import collections.IndexList
import gestures.ScrollPriority
import handlers.ScrollDeltaLambda
import interactions.InteractionTracker
import itemlookup.resolveItemValue
import layout.RemeasureHandle
import lazylayout.LookaheadInfo
import lazylayout.PinnedItemsNode
import lazylayout.PrefetchState
import lazylayout.ScrollDispatcher
import lazylayout.ScrollToItemAction
import measuring.createConstraints
import runtime.saverOf
import runtime.scrollableStateOf
import runtime.stateOf
import scrolling.DefaultScrollableState
import scrolling.ScrollScope
import scrolling.ScrollableState
import snapshots.EqualityPolicy
import snapshots.MutableValue

/**
 * A state object that can be hoisted to control and observe scrolling.
 *
 * @param firstVisibleItemIndex the initial first visible item index
 * @param firstVisibleItemScrollOffset the initial scroll offset of the first visible item
 */
class LazyListState constructor(
    firstVisibleItemIndex: Int = 0,
    firstVisibleItemScrollOffset: Int = 0
) : ScrollableState {

    /**
     * Source of truth for the first visible index and offset; the Saver persists these two values.
     */
    internal val carouselScroll = CarouselScrollState(
        initialIndex = firstVisibleItemIndex,
        initialOffset = firstVisibleItemScrollOffset
    )

    internal val itemsInfo = LazyItemsInfo(this)

    /**
     * Holds the latest CarouselState, and starts at EmptyCarouselState until the first layout.
     * EqualityPolicy decides when a new value counts as a change for observers.
     */
    internal val layoutState: MutableValue = stateOf(EmptyCarouselState, EqualityPolicy)

    internal val interactionTracker = InteractionTracker()

    var density: DensityScope = DensityImpl(1f, 1f)

    /**
     * Raw deltas and scroll blocks are forwarded to this state, which is built from a
     * ScrollDeltaLambda bound to this object.
     */
    private val scrollableState: DefaultScrollableState = scrollableStateOf(ScrollDeltaLambda(3, this))

    internal val enabled: Boolean = true

    /**
     * Starts at -1 until something sets it.
     */
    internal var targetIndex: Int = -1

    private val remeasure = RemeasureCallback(this, 0)

    val prefetchState = PrefetchState()

    internal val itemKeyMap = ItemKeyMap(2)

    internal val indexList = IndexList(3)

    internal var constraints: Long = createConstraints(0, 0, 15)

    internal val pinnedItems = PinnedItemsNode()

    private val canScrollForwardState: MutableValue = stateOf(false, EqualityPolicy)

    private val canScrollBackwardState: MutableValue = stateOf(false, EqualityPolicy)

    internal val lookahead = LookaheadInfo()

    internal var pendingScroll: Float = 0f
    internal var scrollState: ScrollDispatcher? = null
    internal var scrollInProgress: Boolean = false
    /**
     * Stays null until a handle is attached; LazyItemsInfo and LazyScrollLimits skip remeasure
     * requests while it is null.
     */
    internal var nestedScrollHandle: RemeasureHandle? = null

    /**
     * Scrolls with offset 0 inside the item, at default priority.
     */
    suspend fun scrollToIndex(index: Int) {
        scroll(ScrollPriority.Default, ScrollToIndexAction(this, index, 0))
    }

    /**
     * These casts assume only Booleans are stored in the backing values.
     */
    override val canScrollForward: Boolean get() = canScrollForwardState.value as Boolean
    override val canScrollBackward: Boolean get() = canScrollBackwardState.value as Boolean

    /**
     * Waits for the prefetch state before running [block] on the scrollable state with [priority].
     */
    override suspend fun scroll(priority: ScrollPriority, block: suspend ScrollScope.() -> Unit) {
        prefetchState.awaitReady()
        scrollableState.scroll(priority, block)
    }

    override val isScrollInProgress: Boolean get() = scrollableState.isScrollInProgress

    /**
     * Passes straight to the scrollable state and returns what it reports as consumed.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    /**
     * @param index item index to scroll to
     * @param scrollOffset scroll offset within that item
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int) {
        // Runs through LazyItemsInfo.scrollWith, which calls scroll() at default priority, so it
        // also waits on prefetch.
        itemsInfo.scrollWith(
            ScrollToItemAction(index, scrollOffset, itemsInfo)
        )
    }

    /**
     * The cast assumes layoutState only ever holds a CarouselState.
     */
    val layoutInfo: CarouselState
        get() = layoutState.value as CarouselState

    /**
     * Looks up where the item now sits through resolveItemValue and returns that live index. When
     * it differs from the requested index, carouselScroll.currentIndex moves to the live index,
     * and scrollSpec.update receives the requested index.
     */
    internal fun resolveIndex(itemProvider: ItemProvider, index: Int): Int {
        val liveIndex = resolveItemValue(itemProvider, carouselScroll.job, index)

        if (index != liveIndex) {
            carouselScroll.currentIndex = liveIndex
            carouselScroll.scrollSpec.update(index)
        }
        return liveIndex
    }

    internal companion object {
        /**
         * Saves a two-element list of index and offset. Restoring reads elements 0 and 1 in the
         * same order, so both lambdas must change together.
         */
        val Saver = saverOf(
            { state: LazyListState ->
                listOf(
                    state.carouselScroll.currentIndex,
                    state.carouselScroll.offset
                )
            },
            { values: List<Int> ->
                LazyListState(
                    firstVisibleItemIndex = values[0],
                    firstVisibleItemScrollOffset = values[1]
                )
            }
        )
    }
}
