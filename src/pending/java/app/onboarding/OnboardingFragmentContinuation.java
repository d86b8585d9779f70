/*
 * Continuation that keeps the fragment and, on resume, stores the result, sets the sign bit of
 * label and calls SocialOnboardingFragment.saveDisplayName again, passing itself as the
 * continuation and null for the middle argument.
 */
package app.onboarding;

import ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment;

import continuations.Continuation;

import coroutines.BaseContinuation;

public final class OnboardingFragmentContinuation extends BaseContinuation {
    public int label;
    public SocialOnboardingFragment savedFragment;
    public Object result;
    public final SocialOnboardingFragment fragment;

    public OnboardingFragmentContinuation(SocialOnboardingFragment socialOnboardingFragment, Continuation continuation) {
        this.fragment = socialOnboardingFragment;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SocialOnboardingFragment.saveDisplayName(this.fragment, null, this);
    }
}
