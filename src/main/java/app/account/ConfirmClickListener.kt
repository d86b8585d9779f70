/*
 * Calls onConfirm with the flag fixed at construction, whichever dialog button was clicked.
 */
package app.account

import android.content.DialogInterface

class ConfirmClickListener(
    val onConfirm: (Boolean) -> Unit,
    val confirmed: Boolean
) :
    DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        onConfirm(confirmed)
    }
}
