/*
 * Onboarding step with key email_sent that carries an email address.
 */
package app.onboarding

class EmailSentStep(val email: String) : OnboardingStepBase(
    "email_sent",
)
