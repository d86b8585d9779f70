/*
 * Suspension state for CommentListViewModel.fetchItems. When resumed, it records the value and
 * re-enters fetchItems with itself as the continuation.
 */
package app.comments;

import app.coroutines.BaseContinuation;
import app.coroutines.Continuation;

public final class LoadCommentsContinuation extends BaseContinuation {

    public int resultFlags;
    public CommentListViewModel callback;
    public Object result;

    public final CommentListViewModel outer;

    public LoadCommentsContinuation(CommentListViewModel outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept in a field so that the re-entered fetchItems can read it.
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.resultFlags |= Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation.
        return this.outer.fetchItems(null, this);
    }
}
