/*
 * Onboarding step with key confirm_code that carries a phone number.
 */
package app.onboarding

class PhoneConfirmCodeStep(val phone: String) : OnboardingStepBase(
    "confirm_code",
)
