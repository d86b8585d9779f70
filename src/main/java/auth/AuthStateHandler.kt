package auth

import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.models.Experiments
import ai.zalvilix.wire.models.SelfProfile
import app.enums.OnboardingStep
import app.nux2.LoginStateUpdater

/** Applies a confirmed sign-in to the login activity's session. */
object AuthStateHandler {
    /** Saves [token] and [selfProfile], the NUX steps still needed ([profileConversations]) and [experiments]. */
    suspend fun applyLoginState(
        activity: LoginActivity,
        token: String,
        selfProfile: SelfProfile,
        profileConversations: List<OnboardingStep>,
        experiments: Experiments?,
    ) = LoginStateUpdater.completeLogin(activity, token, selfProfile, profileConversations.map { it.value }, experiments)
}
