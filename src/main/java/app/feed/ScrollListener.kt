/*
 * A RecyclerView scroll listener whose kind chooses what it updates: kind 0 marks an impression
 * tracker as scrolled, and any other kind recomputes a scrollbar's visibility and thumb geometry.
 * Each scroll event recomputes the scrollbar values from the current offsets and ranges, and the
 * state is switched only where the checks below allow it.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import diffutil.ScrollbarState

class ScrollListener(val kind: Int, val target: Any) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.kind) {
            0 -> {
                val impressionTracker = this.target as ImpressionTracker
                // Any nonzero vertical delta counts, whatever its direction, and horizontal
                // scrolling alone never sets the flag.
                if (!impressionTracker.scrolled && dy != 0) {
                    impressionTracker.scrolled = true
                }
            }
            else -> {
                val scrollbarState = this.target as ScrollbarState
                val offset = recyclerView.computeHorizontalScrollOffset()
                val offset2 = recyclerView.computeVerticalScrollOffset()
                val scrollRange = scrollbarState.recyclerView.computeVerticalScrollRange()
                val height = scrollbarState.recyclerViewHeight
                val minRange = scrollbarState.minThumbSize
                // A bar shows only when the content is longer than the view and the view is at
                // least the minimum thumb size.
                scrollbarState.verticalVisible = scrollRange - height > 0 && height >= minRange
                val scrollRange2 = scrollbarState.recyclerView.computeHorizontalScrollRange()
                val width = scrollbarState.recyclerViewWidth
                scrollbarState.horizontalVisible = scrollRange2 - width > 0 && width >= minRange
                // With neither bar visible the state goes to 0, and the thumb values are left as
                // they were.
                if (!scrollbarState.verticalVisible && !scrollbarState.horizontalVisible) {
                    if (scrollbarState.state != 0) {
                        scrollbarState.setState(0)
                    }
                    return
                }
                if (scrollbarState.verticalVisible) {
                    // For height 1000, offset 500 and range 4000, the offset is (500 + 500) × 1000
                    // / 4000 = 250, and the length is min(1000, 1,000,000 / 4000) = 250 by integer
                    // division.
                    scrollbarState.verticalThumbOffset = (((height / 2.0f) + offset2) * height / scrollRange).toInt()
                    scrollbarState.verticalThumbLength = minOf(height, (height * height) / scrollRange)
                }
                if (scrollbarState.horizontalVisible) {
                    scrollbarState.horizontalThumbOffset = (((width / 2.0f) + offset) * width / scrollRange2).toInt()
                    scrollbarState.horizontalThumbLength = minOf(width, (width * width) / scrollRange2)
                }
                // Only states 0 and 1 move to 1, so any other state is left for other code to
                // change.
                if (scrollbarState.state == 0 || scrollbarState.state == 1) {
                    scrollbarState.setState(1)
                }
            }
        }
    }
}
