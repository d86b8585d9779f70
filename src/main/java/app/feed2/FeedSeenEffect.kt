package app.feed2

import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import util.getDeviceSession

/** Logs that the feed popup was seen. */
class FeedSeenEffect(
    @JvmField val sheet: FeedPopupSheet,
    completion: Continuation<Any?>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * Each run gets a fresh body bound to its own completion, so nothing carries over between
     * runs.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { t(Unit) }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    /**
     * Logs logId plus "_seen" with no parameters. For example, logId "promo" gives "promo_seen".
     */
    fun t(result: Any?): Any? {
        val sheet = this.sheet
        sheet.getDeviceSession().logEvent(sheet.logId + "_seen")
        return Unit
    }
}
