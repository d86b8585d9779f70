/*
 * Extends the horizontal-scroll holder for posts. After the parent's visibility handling runs,
 * each call with visible true and seenTag set logs seenTag followed by "_seen".
 */
package app.feed3

import app.enums.PostKind
import app.feed.ImpressionTracker
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import ui.scroll.ScrollEscapeView

class PostViewTracker(
    val view: ScrollEscapeView,
    val userSession3: UserSession,
    impressionTracker: ImpressionTracker
) : HScrollHolder(view, userSession3, impressionTracker, PostKind.POST) {
    var seenTag: String? = null

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible && seenTag != null) {
            userSession3.obtainStateHolder().logNamedEvent(seenTag + "_seen")
        }
    }
}
