package onboarding

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import androidx.compose.runtime.snapshotFlow
import app.onboarding.StepLambda
import app.onboarding.ToolbarVisibilityCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The social onboarding's running effect: the host toolbar, with a close button, shows while the current step
 * lets the user continue (StepLambda kind 16) and hides otherwise; each change goes to ToolbarVisibilityCollector.
 */
@Suppress("UNUSED_PARAMETER")
fun OnboardingEffect(fragment: SocialOnboardingFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { StepLambda(fragment, 16).canContinue() }.collect { visible ->
        @Suppress("UNCHECKED_CAST")
        (ToolbarVisibilityCollector(fragment, null) as suspend (Boolean) -> Unit)(visible)
    }
}

/** Shared callbacks of the onboarding screens. */
object OnboardingCallbacks {
    /** An action that does nothing (the code screen's onVerified during social onboarding: the confirmed profile moves the steps on). */
    @JvmField
    val noop: () -> Unit = {}
}
