/*
 * Fixed set of named onboarding steps, each a shared constant whose key string is kept by the base
 * class, so code can compare these instances or read their keys.
 */
package app.onboarding;

public final class OnboardingStep extends OnboardingStepBase {
    public static final OnboardingStep CONTACTS = new OnboardingStep("contacts");
    public static final OnboardingStep DISPLAY_NAME = new OnboardingStep("display_name");
    public static final OnboardingStep EDIT_PROFILE = new OnboardingStep("edit_profile");
    public static final OnboardingStep EMAIL = new OnboardingStep("email");
    public static final OnboardingStep PHONE = new OnboardingStep("phone");
    public static final OnboardingStep SELECT_CONNECTION = new OnboardingStep("select_connection");
    public static final OnboardingStep SOCIAL_SPLASH = new OnboardingStep("social_splash");

    /**
     * Public, so steps beyond the listed constants can also be created.
     */
    public OnboardingStep(String str) {
        super(str);
    }
}
