/*
 * Suspension state for SingleCommentPager.fetchItems. When resumed, it stores the incoming value
 * and calls fetchItems again with itself as the continuation.
 */
package app.comments;

import app.coroutines.BaseContinuation;
import app.coroutines.Continuation;

public final class LoadPostContinuation extends BaseContinuation {

    public int resultFlags;
    public SingleCommentPager callback;
    public Object result;

    public final SingleCommentPager outer;

    public LoadPostContinuation(SingleCommentPager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entry so that fetchItems can read it from this
        // object.
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.resultFlags |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation carries state into the re-entered
        // call.
        return this.outer.fetchItems(null, this);
    }
}
