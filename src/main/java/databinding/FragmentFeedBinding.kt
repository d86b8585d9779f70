/*
 * Builds the feed screen's binding from layout fragment_feed. inflate creates the views
 * unattached, adds the root to the parent only when asked, and then looks up the refresh layout,
 * the list and the Compose overlay by id.
 */
package databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** View binding of fragment_feed: the feed list in its pull-to-refresh layout and the Compose overlay above it. */
class FragmentFeedBinding(
    val root: ConstraintLayout,
    val feedSwipeRefresh: SwipeRefreshLayout,
    val feedRecyclerView: RecyclerView,
    val feedComposeView: ComposeView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFeedBinding {
            // Inflating with attachToRoot false returns the layout's own root, so the
            // ConstraintLayout cast holds even when a parent is given.
            val root = inflater.inflate(R.layout.fragment_feed, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            return FragmentFeedBinding(
                root,
                root.findViewById<SwipeRefreshLayout>(R.id.feedSwipeRefresh)!!,
                root.findViewById<RecyclerView>(R.id.feedRecyclerView)!!,
                root.findViewById<ComposeView>(R.id.feedComposeView)!!,
            )
        }
    }
}
