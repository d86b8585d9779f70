package app.account

import android.content.DialogInterface
import y3.i_2

class DialogShowListener(
    val dialog: i_2
) : DialogInterface.OnShowListener {

    /**
     * A.s starts disabled, and SessionTextWatcher enables it once the typed text matches.
     */
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.A.s.isEnabled = false
    }
}
