/*
 * Holds the suspended state of VelreRaState.submitVotes: its label, a saved view model and the
 * latest result. On resumption it stores the result and calls submitVotes again with itself.
 */
package velrera;

import continuations.Continuation;

import coroutines.BaseContinuation;

public final class VelreRaContinuation extends BaseContinuation {
    public int label;
    public VelreRaState viewModel;
    public Object result;
    public final VelreRaState owner;

    public VelreRaContinuation(VelreRaState velreRaState, Continuation continuation) {
        super(continuation);
        this.owner = velreRaState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption so submitVotes continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitVotes(null, this);
    }
}
