/*
 * Saved state for a suspended runClaimStep call. It holds the step's text alongside the fragment,
 * holder, label and resumed result.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment;

import coroutine.Continuation;

import runtime.MutableState;

import suspending.BaseContinuation;

public final class ClaimWriterStepContinuation extends BaseContinuation {
    public String text;
    public int label;
    public ClaimWriterFlowFragment fragment;
    public MutableState holder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming stores the result, sets the sign bit of label and calls runClaimStep again with
        // four nulls and this object, so the saved fields supply the values.
        result = obj;
        label |= Integer.MIN_VALUE;
        return ClaimWriterFlowFragment.runClaimStep(null, null, null, null, this);
    }

    public ClaimWriterStepContinuation(Continuation continuation) {
        super(continuation);
    }
}
