package app.viewtracking

import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState as a0_2
import androidx.compose.foundation.lazy.grid.LazyGridState as h0_2

/**
 * Tracks which components are fully visible and forwards changes through [SelectionListener].
 * @param isComponentRootVisibleState  Tells whether the root of the tracked components is visible.
 * @param listener                     The listener that is notified of selection changes.
 */
class ComponentVisibilityObserver(
    private val isComponentRootVisibleState: () -> Boolean,
    private val listener: SelectionListener
) {

    /**
     * Creates an observer whose root visibility follows [fragment].
     */
    constructor(
        fragment: WireFragment,
        listener: SelectionListener
    ) : this(
        { fragment.isVisible },
        listener
    )

    /**
     * Suspends and collects item visibility from [lazyListState], forwarding the fully visible
     * items that were added or removed to the [listener].
     * @param screenWidthPx The current configuration's screen width in pixels.
     */
    suspend fun collectLazyColumnVisibility(
        lazyListState: a0_2,
        screenWidthPx: Float
    ) {
        // Declared outside try so that finally can report every id last shown as removed when
        // collection ends or is cancelled.
        var reportedVisibleViewHashes = emptySet<Any>()

        try {
            val trackingDataFlow = snapshotFlow {
                // While the root is hidden the list is empty, so every visible item is reported
                // removed and is added again once the root shows.
                if (!isComponentRootVisibleState()) {
                    emptyList<ComponentTrackingData>()
                } else {
                    lazyListState.layoutInfo.visibleItemsInfo.map { item ->
                        ComponentTrackingData(
                            key = item.key,
                            index = item.index,
                            offset = item.offset,
                            size = item.size,
                            screenWidthPx = screenWidthPx
                        )
                    }
                }
            }
            var previousVisibleViewHashes = reportedVisibleViewHashes
            // Only fully visible items count. Example: previous {a, b}, now {b, c} gives added
            // {c}, removed {a}. The listener can receive two empty sets when visibility changes
            // without changing the fully visible set.
            trackingDataFlow.collect { trackingDataList ->
                val visibleViewHashes = trackingDataList
                    .filter { it.visibilityRatio >= 1.0f }
                    .map { it.pageHash }
                    .toSet()

                // Use computed properties to get pages to be added/removed
                val addedPages = visibleViewHashes - previousVisibleViewHashes
                val removedPages = previousVisibleViewHashes - visibleViewHashes

                listener.onSelectionChanged(addedPages, removedPages)

                previousVisibleViewHashes = visibleViewHashes
                reportedVisibleViewHashes = visibleViewHashes
            }
        } finally {
            // Runs on cancellation as well, so the listener always ends with nothing selected.
            listener.onSelectionChanged(emptySet<Any>(), reportedVisibleViewHashes)
        }
    }

    /**
     * Suspends and collects the visibility of a static layout, forwarding the fully visible
     * components that were added or removed to the [listener].
     *
     * @param layoutState The state of the static layout.
     * @param screenWidthPx The current configuration's screen width in pixels.
     */
    suspend fun collectStaticLayoutVisibility(layoutState: h0_2, screenWidthPx: Float) {
        var reportedVisibleViewHashes = emptySet<Any>()

        try {
            val trackingDataFlow = snapshotFlow {
                if (!isComponentRootVisibleState()) {
                    emptyList<ComponentTrackingData>()
                } else {
                    // The whole static layout is tracked as a single component.
                    listOf(ComponentTrackingData(layoutState, screenWidthPx))
                }
            }
            var previousVisibleViewHashes = reportedVisibleViewHashes
            trackingDataFlow.collect { trackingDataList ->
                val visibleViewHashes = trackingDataList
                    .filter { it.visibilityRatio >= 1.0f }
                    .map { it.pageHash }
                    .toSet()
                val addedPages = visibleViewHashes - previousVisibleViewHashes
                val removedPages = previousVisibleViewHashes - visibleViewHashes
                listener.onSelectionChanged(addedPages, removedPages)

                previousVisibleViewHashes = visibleViewHashes
                reportedVisibleViewHashes = visibleViewHashes
            }
        } finally {
            listener.onSelectionChanged(emptySet<Any>(), reportedVisibleViewHashes)
        }
    }
}
