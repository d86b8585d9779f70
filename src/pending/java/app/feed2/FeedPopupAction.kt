package app.feed2

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import ai.zalvilix.wire.models.SourceMapping
import analytics.EventLogger
import android.net.Uri
import navigation.SheetNavigation
import session.SessionLookup
import source.SourceType

/** Button actions of the feed popup: kind 0 logs the tap and opens the prompt's link, both kinds close the sheet. */
class FeedPopupAction(
    @JvmField val sheet: FeedPopupSheet,
    @JvmField val kind: Int
) : dl.m_2(0), Function0<Unit> {

    /**
     * Kind 0 logs logId plus "_tapped", so "promo" gives "promo_tapped". The link opens only when
     * K() is a MainActivity and is otherwise skipped, but the sheet still closes. Any other kind
     * only closes the sheet.
     */
    fun perform() {
        val kind = this.kind
        val sheet = this.sheet
        when (kind) {
            0 -> {
                val logger = dl.k_2.K(SessionLookup.fromFragment(sheet))
                EventLogger.logEvent(logger, sheet.logId + "_tapped")
                val host = sheet.K()
                val activity: MainActivity?
                if (host is MainActivity) {
                    activity = host
                } else {
                    activity = null
                }
                if (activity != null) {
                    val uri = Uri.parse(sheet.config.url)
                    // The link is handed over with an UNKNOWN source, before the sheet closes.
                    activity.handleDeepLink(uri, SourceMapping(SourceType.UNKNOWN))
                }
                SheetNavigation.of(sheet).close(0, null)
                return
            }
            else -> {
                SheetNavigation.of(sheet).close(0, null)
                return
            }
        }
    }

    override fun invoke() {
        when (kind) {
            0 -> perform()
            else -> perform()
        }
    }
}
