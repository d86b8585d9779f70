/*
 * On each call with visible true, sends a post_read_links_promo_seen event with the current
 * articleId under article_id; the map carries null when no id has been set.
 */
package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession

class ReadLinksPromoTracker(val composeView: ComposeView, val userSession: UserSession) : SectionViewHolder(composeView, 0) {
    var articleId: String? = null

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val logger = userSession.obtainStateHolder()
            logger.sendEvent(mapOf("article_id" to articleId), "post_read_links_promo_seen")
        }
    }
}
