/*
 * A horizontal-scroll holder created with no post kind. It adds one named event on top of the base
 * visibility handling. impressionKey is mutable and checked only when visibility changes, so it
 * must be set before the item is shown.
 */
package app.feed3

import app.feed.ImpressionTracker
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import ui.scroll.ScrollEscapeView

// Logs "{impressionKey}_seen" each time the holder becomes visible while a key is set.
class SeenTrackedItemViewHolder(
    val view: ScrollEscapeView,
    userSession: UserSession,
    impressionTracker: ImpressionTracker,
) : HScrollHolder(view, userSession, impressionTracker, null) {

    /**
     * When this is null, becoming visible logs nothing extra.
     */
    var impressionKey: String? = null

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Runs first, so the base handling happens whether or not the seen event is logged.
        super.onVisibilityChanged(isVisible)
        if (isVisible && impressionKey != null) {
            userSession.obtainStateHolder().logNamedEvent(
                name = "${impressionKey}_seen"
            )
        }
    }
}
