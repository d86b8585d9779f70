package app.feed2

import ai.zalvilix.wire.feed.popup.FeedPopupSheet
import analytics.EventLogger
import session.SessionLookup
import app.article2.d0_2

/** Logs that the feed popup was seen. */
class FeedSeenEffect(
    @JvmField val sheet: FeedPopupSheet,
    completion: tk.a_2<Any?>?
) : vk.i_2(2, completion), Function2<d0_2, tk.a_2<*>, Any?> {

    /**
     * Each run gets a fresh copy bound to its own completion, so nothing carries over between
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: tk.a_2<*>): tk.a_2<Unit> {
        return FeedSeenEffect(sheet, completion as tk.a_2<Any?>)
    }

    override fun invoke(scope: d0_2, completion: tk.a_2<*>): Any? {
        return (b(scope, completion) as FeedSeenEffect).t(Unit)
    }

    /**
     * Logs logId plus "_seen" with no parameters. For example, logId "promo" gives "promo_seen".
     */
    override fun t(result: Any?): Any? {
        pk.m_2.b(result)
        val sheet = this.sheet
        val logger = dl.k_2.K(SessionLookup.fromFragment(sheet))
        EventLogger.logEvent(logger, sheet.logId + "_seen")
        return Unit
    }
}
