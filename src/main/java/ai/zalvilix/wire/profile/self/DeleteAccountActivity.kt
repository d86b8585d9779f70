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
 * The delete-account screen of the account options sheet, opened through [createIntent]: it asks to
 * confirm, then deletes the account and signs out ([UserActionListener] action 0); cancelled, it closes.
 */
class DeleteAccountActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = AppNavigationFactory.getCachedAppInfo(this) ?: return finish()
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.are_you_sure)
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .setPositiveButton(R.string.delete_account, UserActionListener(session, this, 0))
            .setOnCancelListener { finish() }
            .show()
    }

    companion object {
        /** The intent that opens this screen. */
        fun createIntent(context: Context): Intent = Intent(context, DeleteAccountActivity::class.java)
    }
}
