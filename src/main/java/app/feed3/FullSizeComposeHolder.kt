package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

class FullSizeComposeHolder(view: ComposeView) : SectionViewHolder(view, 0) {
    @JvmField
    val composeView = view

    companion object {
        private val composeViewFlag = ComposeView.F
    }

    init {
        // -1 for both dimensions is MATCH_PARENT, so the view fills its parent.
        view.layoutParams = gb.v0_2(-1, -1)
    }
}
