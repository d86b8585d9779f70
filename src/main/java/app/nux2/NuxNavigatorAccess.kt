package app.nux2

import androidx.fragment.app.Fragment
import app.session2.UserSession

/** The onboarding navigator of this session, under the name the login screens call. */
fun UserSession.findNextFragment(): NuxNavigator = NuxNavigator(this)

/** The next unfinished onboarding screen, or null when none is left ([NuxNavigator.nextFragment]). */
fun NuxNavigator.get() = nextFragment()

/** Marks [fragment]'s step finished and moves on ([NuxNavigator.completeStep]). */
fun NuxNavigator.finish(fragment: Fragment) = completeStep(fragment)
