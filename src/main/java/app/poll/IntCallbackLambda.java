/*
 * Adapts a one-argument callback into a no-argument one: invoking it passes the stored index,
 * boxed as an Integer, to the wrapped callback and returns Unit.
 */
package app.poll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IntCallbackLambda extends Lambda implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int index;

    public IntCallbackLambda(int i, int i2, Function1 function1) {
        super(0);
        this.mode = i2;
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the mode value does not change the outcome.
        switch (this.mode) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.index));
                break;
        }
        return Unit.INSTANCE;
    }
}
