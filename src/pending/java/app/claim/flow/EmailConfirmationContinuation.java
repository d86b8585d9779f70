/*
 * Saved state for a suspended WriterEmailConfirmationFragment.confirmEmail call.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.WriterEmailConfirmationFragment;

import coroutine.Continuation;

import suspending.BaseContinuation;

public final class EmailConfirmationContinuation extends BaseContinuation {
    public int label;
    public WriterEmailConfirmationFragment savedFragment;
    public Object result;
    /**
     * Fixed at construction and handed back to confirmEmail on every resume; savedFragment, by
     * contrast, is not set here.
     */
    public final WriterEmailConfirmationFragment fragment;

    public EmailConfirmationContinuation(WriterEmailConfirmationFragment writerEmailConfirmationFragment, Continuation continuation) {
        super(continuation);
        fragment = writerEmailConfirmationFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the result and sets label's top bit before re-entering confirmEmail with this
        // object.
        result = obj;
        label |= Integer.MIN_VALUE;
        return WriterEmailConfirmationFragment.confirmEmail(fragment, this);
    }
}
