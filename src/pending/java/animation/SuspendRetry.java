/*
 * Continuation used with FlowOperators.retry, whose t stores the resumed value in result, sets the
 * top bit of label, and calls retry again with null arguments and itself.
 */
package animation;

import h6.p0_2;
import kotlin.jvm.functions.Function1;
import types.FlowOperators;

public final class SuspendRetry extends vk.c_2 {
    public Object result;
    public int label;
    public p0_2 stateHolder;
    public Function1 callback;

    public SuspendRetry(tk.a_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowOperators.retry(null, null, this);
    }
}
