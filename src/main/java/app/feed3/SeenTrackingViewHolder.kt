package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/** Compose row holder that logs "<sectionId>_seen" each time it comes on screen while a section id is set. */
class SeenTrackingViewHolder(val composeView: ComposeView, val userSession: UserSession) : SectionViewHolder(composeView, 0) {
    var sectionId: String? = null

    override fun onVisibilityChanged(isVisible: Boolean) {
        val id = sectionId
        if (isVisible && id != null) {
            userSession.obtainStateHolder().logNamedEvent(id + "_seen")
        }
    }
}
