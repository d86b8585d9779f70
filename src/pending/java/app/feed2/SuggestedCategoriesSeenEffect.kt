/*
 * Logs a seen event for the suggested categories popup. b returns a new instance bound to the
 * given completion, and invoke calls t on that new instance. t logs logId plus "_seen", so "promo"
 * gives "promo_seen", under the session found from the sheet.
 */
package app.feed2

import ai.zalvilix.wire.feed.popup.SuggestedCategoriesPopupSheet
import helpers.SharedHelpers
import qk.j0_2
import session.SessionLookup
import app.article2.d0_2

/** Logs that the suggested categories popup was seen, with the ids of its categories. */
class SuggestedCategoriesSeenEffect(
    @JvmField val sheet: SuggestedCategoriesPopupSheet,
    completion: tk.a_2<Any?>?
) : vk.i_2(2, completion), Function2<d0_2, tk.a_2<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: tk.a_2<*>): tk.a_2<Unit> {
        return SuggestedCategoriesSeenEffect(sheet, completion as tk.a_2<Any?>)
    }

    override fun invoke(scope: d0_2, completion: tk.a_2<*>): Any? {
        return (b(scope, completion) as SuggestedCategoriesSeenEffect).t(Unit)
    }

    override fun t(result: Any?): Any? {
        pk.m_2.b(result)
        val sheet = this.sheet
        val logger = dl.k_2.K(SessionLookup.fromFragment(sheet))
        val event = sheet.logId + "_seen"
        // The category_ids value comes from j0_2.M given the categories, a comma and
        // ContactKeySelector.categoryId, which maps each Category to its id string.
        SharedHelpers.logEventWithParam(
            "category_ids",
            j0_2.M(sheet.categories, ",", null, null, ContactKeySelector.categoryId, 30),
            logger,
            event
        )
        return Unit
    }
}
