/*
 * Factory that builds a new FollowResponseHandler from the captured kind, fraction and block each
 * time it is invoked.
 */
package layout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredFactory extends Lambda implements Function0 {
    public final int kind;
    public final float fraction;
    public final Function0 block;

    public DeferredFactory(int i, float f, Function0 function0) {
        super(0);
        this.kind = i;
        this.fraction = f;
        this.block = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call returns a newly constructed handler, never the DEFAULT read here, so two
        // calls give distinct objects.
        Object followResponseHandler = FollowResponseHandler.DEFAULT;
        return new FollowResponseHandler(this.kind, this.fraction, this.block);
    }
}
