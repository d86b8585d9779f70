package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/** Compose row holder that logs "<sectionId>_seen" with the section's log context each time it comes on screen. */
class SeenWithExtrasViewHolder(val composeView: ComposeView, val userSession: UserSession) : SectionViewHolder(composeView, 0) {
    var sectionId: String? = null

    /** Sent as the event's properties; an empty map when null. */
    var sectionTracking: Map<String, String>? = null

    override fun onVisibilityChanged(isVisible: Boolean) {
        val id = sectionId
        if (isVisible && id != null) {
            userSession.obtainStateHolder().sendEvent(sectionTracking ?: emptyMap<String, String>(), id + "_seen")
        }
    }
}
