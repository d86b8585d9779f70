/*
 * Logs one event when the contacts popup is seen: invoke starts a fresh suspend body on the given
 * completion, and that body calls t, which sends logId plus "_seen" with the popup's phone
 * numbers.
 */
package app.feed2

import ai.zalvilix.wire.feed.popup.ContactsPopupSheet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import util.getDeviceSession

/** Logs that the contacts popup was seen, with the phone numbers it lists. */
class ContactsSeenEffect(
    @JvmField val sheet: ContactsPopupSheet,
    completion: Continuation<Any?>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { t(Unit) }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }

    fun t(result: Any?): Any? {
        val sheet = this.sheet
        val logger = sheet.getDeviceSession()
        val event = sheet.logId + "_seen"
        // Numbers are joined with bare commas, so 555 and 777 give "555,777", and an empty contact
        // list gives an empty string.
        logger.logEvent(
            event,
            mapOf("phone_numbers" to sheet.config.contacts.joinToString(",") { it.phoneNumber }),
        )
        return Unit
    }
}
