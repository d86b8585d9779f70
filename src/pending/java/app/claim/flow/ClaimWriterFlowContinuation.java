/*
 * Saved state for a suspended runClaimFlow call: the fragment, a MutableState holder, the last
 * resumed result and a label recording where execution stopped.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment;

import coroutine.Continuation;

import runtime.MutableState;

import suspending.BaseContinuation;

public final class ClaimWriterFlowContinuation extends BaseContinuation {
    public int label;
    public ClaimWriterFlowFragment fragment;
    public MutableState holder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the result is stored and the top bit of label is set. runClaimFlow is then
        // re-entered with null arguments and this object, so the saved fields, not the arguments,
        // carry the state.
        result = obj;
        label |= Integer.MIN_VALUE;
        return ClaimWriterFlowFragment.runClaimFlow(null, null, null, this);
    }

    public ClaimWriterFlowContinuation(Continuation continuation) {
        super(continuation);
    }
}
