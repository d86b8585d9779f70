/*
 * Suspending wrapper that passes the token to the fragment's saveDisplayName when the coroutine
 * runs.
 */
package app.onboarding

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment

class SocialOnboardingCoroutine(
    private val fragment: SocialOnboardingFragment,
    private val token: String,
) {
    suspend fun invokeSuspend() {
        fragment.saveDisplayName(token)
    }
}
