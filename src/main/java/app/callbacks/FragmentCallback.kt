package app.callbacks

import ai.zalvilix.wire.login.GameCardNuxFragment
import nux.nuxNavigator
import session.requireSession

/** A screen's button action chosen by [kind]: 10 is the game card step's "Let's go", which shows loading and moves on to the next onboarding step. */
class FragmentCallback(private val kind: Int, private val fragment: GameCardNuxFragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> {
                fragment.isLoading.value = true
                nuxNavigator(fragment.requireSession()).completeStep(fragment)
            }
        }
    }
}
