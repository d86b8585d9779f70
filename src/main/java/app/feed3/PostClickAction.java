/*
 * Wraps a one-argument post callback and the post it should receive as a no-argument function.
 * invoke calls run and returns Unit. run hands the stored post to the callback in the same way for
 * every selector value.
 */
package app.feed3;

import ai.zalvilix.wire.models.UserContentPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostClickAction extends Lambda implements Function0 {
    public final int $r8$classId;
    public final Function1 $onClick;
    public final UserContentPost $post;

    public PostClickAction(Function1 function, UserContentPost post, int i) {
        super(0);
        this.$r8$classId = i;
        this.$onClick = function;
        this.$post = post;
    }

    /**
     * The callback's own return value is dropped, so callers of invoke only ever see Unit.
     */
    public final void run() {
        int classId = this.$r8$classId;
        UserContentPost post = this.$post;
        Function1 function = this.$onClick;
        switch (classId) {
            case 0:
                function.invoke(post);
                return;
            case 1:
                function.invoke(post);
                return;
            default:
                function.invoke(post);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                run();
                return Unit.INSTANCE;
            case 1:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
