package app.onboarding

/**
 * Step keyed "confirm_code"; the phone number travels with the step.
 */
class PhoneConfirmCodeStep(val phone: String) : OnboardingStep(
    "confirm_code",
)
