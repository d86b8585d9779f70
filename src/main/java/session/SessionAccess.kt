package session

import androidx.fragment.app.Fragment
import app.session2.UserSession
import app.session2.UserSessionLookup

/** The signed-in session of this fragment's activity; throws where there is none. */
fun Fragment.requireSession(): UserSession = UserSessionLookup.requireUserSession(this)

/** The signed-in session of [fragment]'s activity; throws where there is none. */
@JvmName("userSessionOf")
fun userSession(fragment: Fragment): UserSession = UserSessionLookup.requireUserSession(fragment)

/** The signed-in session of this fragment's activity; throws where there is none. */
fun Fragment.userSession(): UserSession = UserSessionLookup.requireUserSession(this)
