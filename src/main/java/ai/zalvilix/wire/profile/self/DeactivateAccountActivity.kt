package ai.zalvilix.wire.profile.self

import android.content.Context
import android.content.Intent
import ai.zalvilix.wire.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.UserActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.sentry.hints.AppNavigationFactory

/**
 * The deactivate-account screen of the account options sheet, opened through [createIntent]: it asks to
 * confirm, then suspends the account and signs out ([UserActionListener] action 1); cancelled, it closes.
 */
class DeactivateAccountActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = AppNavigationFactory.getCachedAppInfo(this) ?: return finish()
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.are_you_sure)
            .setMessage(if (session.holder.isInSocialMainGate) R.string.deactivate_account_confirmation_message else R.string.deactivate_account_confirmation_message_no_social)
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .setPositiveButton(R.string.deactivate_account_confirmation_button, UserActionListener(session, this, 1))
            .setOnCancelListener { finish() }
            .show()
    }

    companion object {
        /** The intent that opens this screen. */
        fun createIntent(context: Context): Intent = Intent(context, DeactivateAccountActivity::class.java)
    }
}
