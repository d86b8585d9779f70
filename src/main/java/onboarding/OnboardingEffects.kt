package onboarding

import ai.zalvilix.wire.R
import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import android.view.View
import androidx.compose.runtime.snapshotFlow
import app.onboarding.StepLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import views.findToolbar

/**
 * The social onboarding's running effect: the host toolbar, with a close button, shows while the current step
 * lets the user continue (StepLambda kind 16) and hides otherwise.
 */
@Suppress("UNUSED_PARAMETER")
fun OnboardingEffect(fragment: SocialOnboardingFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { StepLambda(fragment, 16).canContinue() }.collect { visible ->
        val toolbar = fragment.findToolbar()
        if (toolbar != null) {
            if (visible) {
                toolbar.visibility = View.VISIBLE
                toolbar.setNavigationIcon(R.drawable.x)
                toolbar.setNavigationOnClickListener { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
            } else {
                toolbar.visibility = View.GONE
                toolbar.navigationIcon = null
                toolbar.setNavigationOnClickListener(null)
            }
        }
    }
}

/** Shared callbacks of the onboarding screens. */
object OnboardingCallbacks {
    /** An action that does nothing (the code screen's onVerified during social onboarding: the confirmed profile moves the steps on). */
    @JvmField
    val noop: () -> Unit = {}
}
