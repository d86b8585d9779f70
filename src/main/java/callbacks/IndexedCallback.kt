package callbacks

import network.UserLoggedOutEvent
import org.greenrobot.eventbus.EventBus

/**
 * One-argument response callback; [index] selects what runs for [target]. Index 17 is the answer
 * to sign-out's POST /auth/logout: it posts [UserLoggedOutEvent], which MainActivity takes to
 * clear the user's data and return to login.
 */
class IndexedCallback(val index: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (index) {
            17 -> EventBus.getDefault().post(UserLoggedOutEvent())
            else -> throw IllegalArgumentException("Unknown IndexedCallback index $index")
        }
    }
}
