/*
 * Resume point for a call on an a0.i0_2 owner: t stores the result and re-enters owner.q with null
 * and this object.
 */
package app.comments;

public final class SuspendCallContinuation extends vk.c_2 {
    public Object result;
    public int label;
    public final a0.i0_2 owner;

    public SuspendCallContinuation(a0.i0_2 emitter, tk.a_2 continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        return this.owner.q(null, this);
    }
}
