/*
 * Disables the stored AlertDialog's positive button as soon as it shows, ignoring the dialog
 * passed to onShow.
 */
package app.account

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog as i_2

class DialogShowListener(
    val dialog: i_2
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
    }
}
