/*
 * Keeps a dialog's positive button enabled only while the typed text matches the current username,
 * reading the session on every edit.
 */
package app.account

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import app.session2.UserSession
import androidx.appcompat.app.AlertDialog as i_2

class SessionTextWatcher(
    val dialog: i_2,
    val userSession: UserSession
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The comparison is exact and case-sensitive, so a partial or differently cased entry
        // disables the button again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
            s.toString() == userSession.holder.currentUser.username
    }
}
