package nux

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import app.nux2.NuxNavigator
import app.nux2.findNextFragment
import app.session2.UserSession
import graph.AppGraph
import java.util.Date

/** The sign-in step navigator of [session]. */
fun nuxNavigator(session: UserSession): NuxNavigator = session.findNextFragment()

/** The sign-in flow state of [graph]'s session. */
fun nuxFlow(graph: AppGraph): NuxFlow = NuxFlow(graph.userSession)

/** What the sign-in steps collect for one session (the birthday), and moving to the next step. */
class NuxFlow(private val session: UserSession) {
    val birthday: MutableState<Date?> get() = birthdays.getOrPut(session) { mutableStateOf(null) }

    fun next(fragment: Fragment) = nuxNavigator(session).completeStep(fragment)

    private companion object {
        val birthdays = mutableMapOf<UserSession, MutableState<Date?>>()
    }
}
