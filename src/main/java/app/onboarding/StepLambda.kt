/*
 * Turns an integer kind into one onboarding callback on SocialOnboardingFragment. Kinds 0 to 14
 * and 17 change fragment state, 15 picks the contact sub-step, 16 and 18 answer whether the flow
 * may continue, and any other kind picks the main step. Every answer is derived from the
 * fragment's state holders, so an action kind changes what a later step kind returns.
 */
package app.onboarding

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment
import app.analytics.analyticsFor as analyticsLogger
import unnamed.emitPair as trackEvent
import navigation.navigator
import app.session2.requireUserSession

class StepLambda(
    private val fragment: SocialOnboardingFragment,
    private val kind: Int,
) : () -> Any? {
    fun currentStep(): OnboardingStepBase? {
        return when (kind) {
            // Contact sub-step: once a phone number is present it wins over email, whatever method
            // is chosen. For example, method EMAIL with an email, no phone and verification not
            // skipped gives EmailSentStep, while skipping verification gives null.
            15 -> {
                val requiresContact =
                    fragment.requireUserSession().currentUser.needsIdentity == true
                val phone = fragment.phoneNumber.value
                val email = fragment.email.value
                if (!requiresContact) {
                    null
                } else if (fragment.contactMethod.value == null) {
                    OnboardingStep.SELECT_CONNECTION
                } else if (fragment.contactMethod.value == ContactMethod.PHONE && phone == null) {
                    OnboardingStep.PHONE
                } else if (phone != null) {
                    PhoneConfirmCodeStep(phone)
                } else if (fragment.contactMethod.value == ContactMethod.EMAIL && email == null) {
                    OnboardingStep.EMAIL
                } else if (email != null && !fragment.emailVerificationSkipped.value) {
                    EmailSentStep(email)
                } else {
                    null
                }
            }

            else -> {
                // Main step, checked in priority order: an undismissed sign-in splash, then any
                // pending step, then a missing display name, then profile editing until contacts
                // are handled, then contacts while the promo is eligible and not dismissed.
                val step = if (fragment.requiresSignIn.value && !fragment.signInDismissed.value) {
                    OnboardingStep.SOCIAL_SPLASH
                } else if (fragment.pendingStep.value != null) {
                    fragment.pendingStep.value
                } else if (fragment.requiresSignIn.value && fragment.username.value == null) {
                    OnboardingStep.DISPLAY_NAME
                } else if (!fragment.contactsHandled.value) {
                    OnboardingStep.EDIT_PROFILE
                } else if (fragment.promoEligible.value && !fragment.promoDismissed.value) {
                    OnboardingStep.CONTACTS
                } else {
                    null
                }
                val logger = analyticsLogger(fragment.requireUserSession())
                // Each evaluation logs the chosen step's key, or null when nothing is left, so
                // recomputing the step sends the event again.
                trackEvent("step", step?.key, logger, "complete_account_step_shown")
                step
            }
        }
    }

    fun canContinue(): Boolean {
        return when (kind) {
            // Only the splash and contacts steps block continuing; every other step, including no
            // step, allows it.
            16 -> when (fragment.currentStep.value) {
                OnboardingStep.SOCIAL_SPLASH -> false
                OnboardingStep.SELECT_CONNECTION,
                OnboardingStep.DISPLAY_NAME,
                OnboardingStep.PHONE,
                is PhoneConfirmCodeStep,
                OnboardingStep.EMAIL,
                is EmailSentStep -> true
                OnboardingStep.CONTACTS -> false
                OnboardingStep.EDIT_PROFILE, null -> true
                else -> true
            }

            else -> fragment.requireUserSession().currentUser.needsAuthIdentity == true
        }
    }

    fun applyAction() {
        when (kind) {
            0 -> fragment.phoneNumber.value = null
            1 -> fragment.phoneNumber.value = null
            2 -> fragment.contactMethod.value = null
            3 -> fragment.email.value = null
            4 -> fragment.email.value = null
            5 -> fragment.emailVerificationSkipped.value = true
            6 -> fragment.contactsPermission.request()
            7 -> fragment.promoDismissed.value = true
            8 -> fragment.contactsHandled.value = true
            9 -> fragment.signInDismissed.value = true
            10 -> fragment.navigator().goBack(0, null)
            11 -> fragment.contactMethod.value = ContactMethod.PHONE
            12 -> fragment.contactMethod.value = ContactMethod.EMAIL
            13 -> fragment.googleSignInDelegate.signIn()
            14 -> fragment.contactMethod.value = null
            else -> fragment.promoDismissed.value = true
        }
    }

    override fun invoke(): Any? {
        // Action kinds return Unit, and the others return a step or a Boolean, which callers must
        // cast.
        return when (kind) {
            in 0..14, 17 -> {
                applyAction()
                Unit
            }

            15 -> currentStep()
            16 -> canContinue()
            18 -> canContinue()
            else -> currentStep()
        }
    }
}
