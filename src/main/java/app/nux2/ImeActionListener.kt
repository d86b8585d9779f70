/*
 * Adapts a Boolean callback into an editor action listener that fires only for the Done action id,
 * returning false for other ids so default handling runs.
 */
package app.nux2

import android.view.KeyEvent
import android.widget.TextView

class ImeActionListener(val onImeActionPressed: () -> Boolean) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE
        return when (actionId) {
            6 -> onImeActionPressed()
            else -> false
        }
    }
}
