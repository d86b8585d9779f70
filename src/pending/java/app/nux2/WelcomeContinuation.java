/*
 * Resume point for the static WelcomeFragment.handleAuthResponse. On resumption it saves the
 * result, sets the sign bit of label while keeping the lower bits, and re-enters
 * handleAuthResponse with the stored fragment, null, and itself as continuation.
 */
package app.nux2;

import ai.zalvilix.wire.login.WelcomeFragment;

import continuations.BaseContinuation;
import coroutines.Continuation;

/**
 * Continuation for WelcomeFragment.handleAuthResponse.
 */
public final class WelcomeContinuation extends BaseContinuation {
    public final WelcomeFragment welcomeFragmentRef;
    public WelcomeFragment savedFragment;
    public int label;
    public Object result;

    public WelcomeContinuation(WelcomeFragment welcomeFragment, Continuation continuation) {
        super(continuation);
        this.welcomeFragmentRef = welcomeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WelcomeFragment.handleAuthResponse(this.welcomeFragmentRef, null, this);
    }
}
