package app.feed2

import ai.zalvilix.wire.feed.popup.ContactsPopupSheet
import helpers.SharedHelpers
import qk.j0_2
import session.SessionLookup
import app.article2.d0_2

/** Logs that the contacts popup was seen, with the phone numbers it lists. */
class ContactsSeenEffect(
    @JvmField val sheet: ContactsPopupSheet,
    completion: tk.a_2<Any?>?
) : vk.i_2(2, completion), Function2<d0_2, tk.a_2<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: tk.a_2<*>): tk.a_2<Unit> {
        return ContactsSeenEffect(sheet, completion as tk.a_2<Any?>)
    }

    /**
     * Binds a fresh copy to this completion and runs its body at once, so no state is shared
     * between runs.
     */
    override fun invoke(scope: d0_2, completion: tk.a_2<*>): Any? {
        return (b(scope, completion) as ContactsSeenEffect).t(Unit)
    }

    /**
     * Logs logId plus "_seen" with each contact's phoneNumber joined by commas. For example,
     * numbers "111" and "222" give "111,222".
     */
    override fun t(result: Any?): Any? {
        pk.m_2.b(result)
        val sheet = this.sheet
        val logger = dl.k_2.K(SessionLookup.fromFragment(sheet))
        val event = sheet.logId + "_seen"
        SharedHelpers.logEventWithParam(
            "phone_numbers",
            j0_2.M(sheet.config.contacts, ",", null, null, ContactKeySelector.contactPhoneNumber, 30),
            logger,
            event
        )
        return Unit
    }
}
