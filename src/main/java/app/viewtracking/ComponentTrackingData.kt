package app.viewtracking

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Horizontal position of one tracked component (its key, index, offset and size in px) and the share of it inside the screen width. */
data class ComponentTrackingData(
    val key: Any,
    val index: Int,
    val offset: Int,
    val size: Int,
    val screenWidthPx: Float,
) {
    /** A whole static layout tracked as one component, keyed by its state and as wide as its viewport. */
    constructor(layoutState: LazyGridState, screenWidthPx: Float) :
        this(layoutState, 0, 0, layoutState.layoutInfo.viewportSize.width, screenWidthPx)

    /** Fraction of the component between 0 and screenWidthPx; 0 for an empty component. */
    val visibilityRatio: Float
        get() {
            if (size <= 0) return 0f
            val visible = minOf(offset + size.toFloat(), screenWidthPx) - maxOf(offset.toFloat(), 0f)
            return (visible / size).coerceIn(0f, 1f)
        }

    /** Identity of the component across passes. */
    val pageHash: Any get() = key
}
