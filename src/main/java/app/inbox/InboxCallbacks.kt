/*
 * Handles two inbox fragment events: a Boolean activity result and toolbar menu clicks. A true
 * result hides the push prompt and registers the messaging token with the current session, while
 * any menu click opens a share sheet through the fragment's navigator.
 */
package app.inbox

import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.threads.InboxFragment
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.callbacks3.createNavigator
import app.callbacks3.BottomSheetArgs
import app.session2.requireUserSession
import com.google.firebase.messaging.FirebaseMessaging

class InboxCallbacks(
    private val fragment: InboxFragment
) : ActivityResultCallback<Boolean>, Toolbar.OnMenuItemClickListener {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.canShowPush.value = false
            val session = requireUserSession(fragment)
            // The token arrives asynchronously and only a success registers it, so a failed fetch
            // registers nothing.
            FirebaseMessaging.getInstance().token.addOnSuccessListener(
                { token -> session.registerPushToken(token) }
            )
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val navigator = createNavigator(fragment)
        val sheet = ShareSheet()
        sheet.arguments = Bundle(0)
        navigator.navigate(sheet, BottomSheetArgs(false))
        // Returning true marks the click as handled, whichever item was tapped.
        return true
    }
}
