package app.feed3

import androidx.compose.ui.platform.ComposeView
import app.feed.SectionViewHolder
import app.reading.ui.ActionLogger
import app.session2.UserSession
import unnamed.CallHelpers

class ReadLinksPromoTracker(val composeView: ComposeView, val userSession: UserSession) : SectionViewHolder(composeView, 0) {
    /**
     * Sent as the article_id property. It is passed even when null.
     */
    var articleId: String? = null

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val logger = ActionLogger.obtainStateHolder(userSession)
            // The promo event is logged every time the view becomes visible, with no dedupe here.
            CallHelpers.logEventWithProperty("article_id", articleId, logger, "post_read_links_promo_seen")
        }
    }
}
