package diffutil

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrollbar state of a RecyclerView: which bars show, their thumb offsets and lengths, and the
 * scrollbar's state (0 hidden, 1 visible; other values are left alone by scroll updates).
 */
class ScrollbarState(
    val recyclerView: RecyclerView,
    val minThumbSize: Int,
) {
    val recyclerViewWidth: Int get() = recyclerView.width
    val recyclerViewHeight: Int get() = recyclerView.height
    var verticalVisible = false
    var horizontalVisible = false
    var verticalThumbOffset = 0
    var verticalThumbLength = 0
    var horizontalThumbOffset = 0
    var horizontalThumbLength = 0
    private var currentState = 0
    val state: Int get() = currentState

    fun setState(newState: Int) {
        currentState = newState
        recyclerView.invalidate()
    }
}
