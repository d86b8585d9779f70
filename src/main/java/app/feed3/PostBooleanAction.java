/*
 * Adapts a two-argument callback that takes a post and a boolean into a one-argument function by
 * binding the post at construction. invoke unboxes its argument as a Boolean and calls dispatch,
 * which passes the bound post and that flag to the callback. Every selector value leads to the
 * same call, and the result is always Unit.
 */
package app.feed3;

import ai.zalvilix.wire.models.UserContentPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostBooleanAction extends Lambda implements Function1 {
    public final int $r8$classId;
    public final Function2 $callback;
    public final UserContentPost $post;

    public PostBooleanAction(Function2 function, UserContentPost post, int i) {
        super(1);
        this.$r8$classId = i;
        this.$callback = function;
        this.$post = post;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // A null argument fails here with NullPointerException, and a non-Boolean one with
                // ClassCastException, before the callback runs.
                dispatch(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 1:
                dispatch(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2:
                dispatch(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                dispatch(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Can be called directly with a primitive flag; for example, dispatch(true) calls
     * callback(post, true) and drops the callback's return value.
     */
    public final void dispatch(boolean z) {
        int classId = this.$r8$classId;
        Function2 function = this.$callback;
        UserContentPost post = this.$post;
        switch (classId) {
            case 0:
                function.invoke(post, z);
                return;
            case 1:
                function.invoke(post, z);
                return;
            case 2:
                function.invoke(post, z);
                return;
            default:
                function.invoke(post, z);
                return;
        }
    }
}
