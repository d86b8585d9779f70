package bindings

import android.view.View

/**
 * A comment handler's haptics callback on [view]: the value it receives (a HapticFeedbackConstants
 * value, e.g. 1) is played with View.performHapticFeedback. [variant] tells the callers apart
 * (0 feed, 1 article comments).
 */
class ViewAction(private val view: View, private val variant: Int) : (Any) -> Unit {
    override fun invoke(feedback: Any) {
        view.performHapticFeedback(feedback as Int)
    }
}
