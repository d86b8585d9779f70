/*
 * Runnable that either makes v visible or asks the InputMethodManager to show the soft keyboard
 * for v with no flags, chosen by keyboardActionMode.
 */
package app.viewtracking

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DeferredViewAction(private val v: View, private val keyboardActionMode: Int) : Runnable {

    companion object {
        const val MODE_SHOW_VIEW = 0
        const val MODE_SHOW_KEYBOARD = 1
    }

    override fun run() {
        when (keyboardActionMode) {
            MODE_SHOW_VIEW -> v.visibility = View.VISIBLE
            // MODE_SHOW_KEYBOARD and any unrecognised mode take the same keyboard path.
            MODE_SHOW_KEYBOARD -> {
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
            }
            else -> {
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
            }
        }
    }
}
