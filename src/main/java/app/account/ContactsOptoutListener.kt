/*
 * Posts the contacts opt-out choice when a dialog button is clicked. An optedOut of 0 sends a body
 * holding true, and any other value sends false. Both branches build the same POST to
 * /user/contacts/optout with ContactsOptoutResponse as the response class. Neither branch adds
 * callbacks before enqueue.
 */
package app.account

import ai.zalvilix.wire.models.responses.ContactsOptoutBody
import ai.zalvilix.wire.models.responses.ContactsOptoutResponse
import android.content.DialogInterface
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSession

class ContactsOptoutListener(
    val userSession: UserSession,
    val optedOut: Int
) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (optedOut) {
            0 -> {
                // Only exactly 0 reaches this branch; nonzero values, negatives included, take the
                // else branch and send false.
                val contactsOptoutBody = ContactsOptoutBody(true)

                val request = ApiClient.newRequest(userSession)
                request.method(HttpMethod.POST)
                request.path("/user/contacts/optout")
                request.body(contactsOptoutBody)
                request.responseClass(ContactsOptoutResponse::class.java)
                request.build()
                    .enqueue(null)
            }

            else -> {
                val contactsOptoutBody = ContactsOptoutBody(false)

                val request = ApiClient.newRequest(userSession)
                request.method(HttpMethod.POST)
                request.path("/user/contacts/optout")
                request.body(contactsOptoutBody)
                request.responseClass(ContactsOptoutResponse::class.java)
                request.build()
                    .enqueue(null)
            }
        }
    }
}
