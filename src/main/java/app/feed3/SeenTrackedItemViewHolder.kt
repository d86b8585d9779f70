package app.feed3

import analytics.AnalyticsLogger
import app.feed.ImpressionTracker
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import ui.scroll.ScrollEscapeView

// Logs "{impressionKey}_seen" each time the holder becomes visible while a key is set.
class SeenTrackedItemViewHolder(
    private val view: ScrollEscapeView,
    private val userSession: UserSession,
    impressionTracker: ImpressionTracker,
) : HScrollHolder(view, userSession, impressionTracker, null) {

    /**
     * While null, no seen event is logged; each visible transition logs one event.
     */
    var impressionKey: String? = null

    override fun onVisibilityChanged(isVisible: Boolean) {
        // The base visibility handling runs before the seen event is logged.
        super.onVisibilityChanged(isVisible)
        if (isVisible && impressionKey != null) {
            AnalyticsLogger.logNamedEvent(
                hostStateHolder = userSession.obtainStateHolder(),
                eventName = "${impressionKey}_seen"
            )
        }
    }
}
