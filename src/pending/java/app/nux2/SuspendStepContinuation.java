/*
 * Resume point for LoginStateUpdater.applyLoginState. On resumption it keeps the delivered result,
 * sets the sign bit of label without touching its lower bits, and calls applyLoginState on the
 * owner again with five null arguments and itself.
 */
package app.nux2;

import continuations.BaseContinuation;
import coroutines.Continuation;

import app.session2.UserSession;

/**
 * Continuation for LoginStateUpdater.applyLoginState.
 */
public final class SuspendStepContinuation extends BaseContinuation {
    public final LoginStateUpdater owner;
    public int label;
    public Object result;
    public UserSession sourceState;

    public SuspendStepContinuation(LoginStateUpdater updater, Continuation continuation) {
        super(continuation);
        this.owner = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyLoginState(null, null, null, null, null, this);
    }
}
