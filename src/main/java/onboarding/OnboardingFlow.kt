package onboarding

import ai.zalvilix.wire.common.fragment.WireFragment
import app.nux2.NuxNavigator
import app.nux2.findNextFragment
import app.session2.UserSession

/** The onboarding (NUX) steps still to show for [session]. */
fun onboardingFlow(session: UserSession): OnboardingFlow = OnboardingFlow(session.findNextFragment())

/** The onboarding steps of one session. */
class OnboardingFlow(private val navigator: NuxNavigator) {
    /** The next step's screen, or null when onboarding is done. */
    fun nextScreen(): WireFragment? = navigator.nextFragment()
}
