package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder

class ComposeViewHolder6(val composeView: ComposeView) : SectionViewHolder(composeView, 0) {

    /**
     * The read value is discarded. Reading a static field makes the JVM initialize ComposeView.
     */
    companion object {
        init {
            // Reads ComposeView's static field when this class is loaded.
            val value = ComposeView::class.java
        }
    }
}
