package app.feed2

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import ai.zalvilix.wire.models.SourceMapping
import android.net.Uri
import app.callbacks3.createNavigator
import util.getDeviceSession
import app.enums.FeedType as SourceType

/** Button actions of the feed popup: kind 0 logs the tap and opens the prompt's link, both kinds close the sheet. */
class FeedPopupAction(
    @JvmField val sheet: FeedPopupSheet,
    @JvmField val kind: Int
) : Function0<Unit> {

    /**
     * Kind 0 logs logId plus "_tapped", so "promo" gives "promo_tapped". The link opens only when
     * the sheet's activity is a MainActivity and is otherwise skipped, but the sheet still closes. Any other kind
     * only closes the sheet.
     */
    fun perform() {
        val kind = this.kind
        val sheet = this.sheet
        when (kind) {
            0 -> {
                sheet.getDeviceSession().logEvent(sheet.logId + "_tapped")
                val host = sheet.activity
                val activity: MainActivity?
                if (host is MainActivity) {
                    activity = host
                } else {
                    activity = null
                }
                if (activity != null) {
                    val uri = Uri.parse(sheet.config.buttonURL)
                    // The link is handed over with an UNKNOWN source, before the sheet closes.
                    activity.handleDeepLink(uri, SourceMapping(SourceType.UNKNOWN))
                }
                createNavigator(sheet).popBackStack(0, null)
                return
            }
            else -> {
                createNavigator(sheet).popBackStack(0, null)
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
