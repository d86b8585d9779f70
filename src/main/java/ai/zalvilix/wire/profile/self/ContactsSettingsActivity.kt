package ai.zalvilix.wire.profile.self

import android.content.Context
import android.content.Intent
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.ContactsOptoutResponse
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.ContactsOptoutListener
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSession
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.sentry.hints.AppNavigationFactory

/**
 * The contact-matching privacy settings screen of the account options sheet, opened through [createIntent]:
 * it reads the opt-out state (GET /user/contacts/optout) and offers to turn matching on or off
 * ([ContactsOptoutListener]); any answer closes it.
 */
class ContactsSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = AppNavigationFactory.getCachedAppInfo(this) ?: return finish()
        val request = ApiClient.newRequest(session)
        request.method(HttpMethod.GET)
        request.path("/user/contacts/optout")
        request.responseClass(ContactsOptoutResponse::class.java)
        val call = request.build()
        call.addCallbacks(onSuccess = { res: ContactsOptoutResponse -> confirm(session, res.isOptedOut) })
        call.enqueue(null)
    }

    /** A user who has opted out is offered to turn matching on (listener 1), any other to turn it off (0). */
    private fun confirm(session: UserSession, optedOut: Boolean) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.contact_match_dialog_title)
            .setMessage(if (optedOut) R.string.contact_match_dialog_opting_in else R.string.contact_match_dialog_opting_out)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(
                if (optedOut) R.string.contact_match_dialog_turn_on else R.string.contact_match_dialog_turn_off,
                ContactsOptoutListener(session, if (optedOut) 1 else 0),
            )
            .setOnDismissListener { finish() }
            .show()
    }

    companion object {
        /** The intent that opens this screen. */
        fun createIntent(context: Context): Intent = Intent(context, ContactsSettingsActivity::class.java)
    }
}
