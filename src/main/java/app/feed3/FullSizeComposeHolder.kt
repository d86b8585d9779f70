/*
 * Holds a ComposeView as a list row that fills its parent in both directions.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

class FullSizeComposeHolder(view: ComposeView) : SectionViewHolder(view, 0) {
    @JvmField
    val composeView = view

    companion object {
        private val composeViewFlag = ComposeView::class.java
    }

    init {
        // -1 is MATCH_PARENT, for both width and height.
        view.layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -1)
    }
}
