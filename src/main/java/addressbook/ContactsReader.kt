package addressbook

import android.app.Activity
import contacts.ContactsFetchTask
import kotlinx.coroutines.CoroutineScope

/** Reads the device's contacts that have a phone number and hands them to [onResult] by contact id. */
class ContactsReader(
    activity: Activity,
    private val onResult: (Map<String, Entry>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    private val fetch = ContactsFetchTask(activity) { contacts ->
        onResult(contacts.associate {
            it.id to Entry(mapOf("given_name" to (it.givenName ?: it.displayName), "family_name" to it.familyName, "phone_numbers" to listOf(it.phoneNumber)))
        })
    }

    override suspend fun invoke(scope: CoroutineScope) = fetch(scope)

    /** One contact; [data] is what the contacts upload sends for it. */
    class Entry(val data: Map<String, Any?>)
}
