/*
 * Resume point for the suspending EmailConfirmFragment.completeLogin. When resumed, it stores the
 * result, flags the label and calls completeLogin again with null as the first argument and itself
 * as continuation.
 */
package app.nux2;

import ai.zalvilix.wire.login.EmailConfirmFragment;

import continuations.BaseContinuation;
import coroutines.Continuation;

/**
 * Continuation for EmailConfirmFragment.completeLogin.
 */
public final class EmailConfirmContinuation extends BaseContinuation {
    public final EmailConfirmFragment fragment;
    public EmailConfirmFragment savedFragment;
    public int label;
    public Object result;

    public EmailConfirmContinuation(EmailConfirmFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        EmailConfirmFragment fragment = this.fragment;
        int i = EmailConfirmFragment.UNSET_VALUE;
        return fragment.completeLogin(null, this);
    }
}
