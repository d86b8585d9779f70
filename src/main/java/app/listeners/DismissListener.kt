package app.listeners

import android.content.DialogInterface

/** A dialog button that only dismisses the dialog ([kind] tells the call sites apart). */
class DismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
