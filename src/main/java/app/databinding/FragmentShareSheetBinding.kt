/*
 * Inflates the share sheet layout and returns its root FrameLayout with both ComposeViews.
 */
package app.databinding

import ai.zalvilix.wire.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

/** View binding for layout fragment_share_sheet: the recipient picker and the sticky bottom bar. */
class FragmentShareSheetBinding(val root: FrameLayout, val contentView: ComposeView, val stickyBottomView: ComposeView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentShareSheetBinding {
            // Inflating with attach false makes inflate return the layout's own root, not the
            // parent, so the FrameLayout cast holds.
            val root = inflater.inflate(R.layout.fragment_share_sheet, parent, false) as FrameLayout
            // A null parent skips attaching.
            if (attachToParent) parent?.addView(root)
            // If either view is missing from the layout, the !! throws a NullPointerException.
            return FragmentShareSheetBinding(root, root.findViewById<ComposeView>(R.id.contentView)!!, root.findViewById<ComposeView>(R.id.stickyBottomView)!!)
        }
    }
}
