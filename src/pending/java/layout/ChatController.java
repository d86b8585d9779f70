/*
 * Suspension frame for FollowRollbackHandler.rollback. It stores the resume result and re-enters
 * rollback with itself, passing null and 0.0f for the other arguments.
 */
package layout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatController extends ContinuationImpl {
    public int label;
    public Object result;
    public final FollowRollbackHandler owner;

    public ChatController(FollowRollbackHandler followRollbackHandler, Continuation continuation) {
        super(continuation);
        this.owner = followRollbackHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.rollback(null, 0.0f, this);
    }
}
