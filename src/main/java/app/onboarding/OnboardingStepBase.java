/*
 * Base type holding the string key each onboarding step is created with.
 */
package app.onboarding;

public abstract class OnboardingStepBase {
    public final String key;

    public OnboardingStepBase(String str) {
        this.key = str;
    }
}
