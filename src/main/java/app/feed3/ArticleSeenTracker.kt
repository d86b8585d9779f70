package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.CompositeStyle
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

/**
 * Holder of a card section row: hands card taps to [listener] and logs "<trackingKey>_seen" each
 * time it comes on screen while a key is set.
 */
class ArticleSeenTracker(
    val composeView: ComposeView,
    val userSession: UserSession,
    feedDelegate: CompositeStyle
) : SectionViewHolder(composeView, 0) {
    val listener: CompositeStyle = feedDelegate

    var trackingKey: String? = null

    override fun onVisibilityChanged(isVisible: Boolean) {
        val key = trackingKey
        if (isVisible && key != null) {
            userSession.obtainStateHolder().logNamedEvent(key + "_seen")
        }
    }
}
