/*
 * Runs as a suspend block given a CoroutineScope: it queries the contacts phone table on the IO
 * dispatcher, keeps one entry per contact id and then calls onResult back in the caller's context,
 * with an empty list when the query returns no cursor.
 */
package contacts

import android.app.Activity
import android.provider.ContactsContract
import app.invites.ContactDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the device's contacts that have a phone number (off the main thread) and hands them to [onResult], one row per contact. */
class ContactsFetchTask(
    private val activity: Activity,
    private val onResult: (List<ContactDisplay>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contacts = withContext(Dispatchers.IO) {
            val rows = LinkedHashMap<String, ContactDisplay>()
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
            )
            // The phone table has one row per number, sorted here by display name; the
            // LinkedHashMap keeps that order while dropping a contact's later numbers.
            activity.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows without a contact id or without a number are skipped.
                    val id = cursor.getString(0) ?: continue
                    val number = cursor.getString(3) ?: continue
                    if (id in rows) continue
                    // The first number seen is kept and stands in as the name when the display
                    // name is null; the photo uri may stay null.
                    rows[id] = ContactDisplay(id, cursor.getString(1) ?: number, null, null, cursor.getString(2), 0, number)
                }
            }
            rows.values.toList()
        }
        onResult(contacts)
    }
}
