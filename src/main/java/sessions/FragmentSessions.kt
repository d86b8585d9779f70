package sessions

import androidx.fragment.app.Fragment
import app.session2.UserSession
import app.session2.requireUserSession

/** The signed-in session of a fragment's screen. */
object FragmentSessions {
    fun sessionFor(fragment: Fragment): UserSession = requireUserSession(fragment)
}
