/*
 * Routes typed text into the fragment: kind 0 writes the email state, and any other kind writes
 * the phone number.
 */
package app.onboarding

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment

class FieldTextLambda(
    private val fragment: SocialOnboardingFragment,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (kind == 0) fragment.email.value = value else fragment.phoneNumber.value = value
    }
}
