/*
 * On each scroll, passes setNavigationVisible true while the list can still scroll up and false
 * once it sits at its top.
 */
package app.viewtracking

import ai.zalvilix.wire.common.fragment.WireFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as y0_2

class ScrollVisibilityListener(val hostFragment: WireFragment) : y0_2() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val canScrollVertically = recyclerView.canScrollVertically(-1)
        hostFragment.setNavigationVisible(canScrollVertically)
    }
}
