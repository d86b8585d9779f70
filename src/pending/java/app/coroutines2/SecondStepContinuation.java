/*
 * Resumption object for ApiRequest.secondStep: t saves input, sets the top bit of state and passes
 * itself to secondStep.
 */
package app.coroutines2;

import rollback.FollowRollbackHandler;

public final class SecondStepContinuation extends vk.c_2 {
    public Object input;
    public FollowRollbackHandler callback;
    public int state;

    public SecondStepContinuation(tk.a_2 completion) {
        super(completion);
    }

    @Override
    public final Object t(Object input) {
        this.input = input;
        state |= 0x80000000;
        return ApiRequest.secondStep(null, this);
    }
}
