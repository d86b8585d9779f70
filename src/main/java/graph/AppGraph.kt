package graph

import androidx.fragment.app.Fragment
import app.session2.UserSession
import app.session2.requireUserSession

/** The objects a fragment reaches through its signed-in session. */
class AppGraph(val fragment: Fragment) {
    val userSession: UserSession get() = requireUserSession(fragment)
}

/** The [AppGraph] of [fragment]. */
fun appGraph(fragment: Fragment): AppGraph = AppGraph(fragment)
