/*
 * Logs a named "seen" event when the row comes on screen, but only once a key has been set.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.callbacks.SectionDelegate
import app.feed.SectionViewHolder
import app.session2.UserSession
import app.reading.ui.obtainStateHolder

class SeenTrackingHolder(
    @JvmField val view: ComposeView,
    @JvmField val session: UserSession,
    @JvmField val delegate: SectionDelegate
) : SectionViewHolder(view, 0) {

    @JvmField
    var seenKey: String? = null

    override fun onVisibilityChanged(onScreen: Boolean) {
        // Logs again on every change to on-screen while seenKey is non-null, with no
        // de-duplication here. For example, seenKey "promo" logs "promo_seen", and null logs
        // nothing.
        if (onScreen && seenKey != null) {
            session.obtainStateHolder().logNamedEvent(seenKey + "_seen")
        }
    }
}
