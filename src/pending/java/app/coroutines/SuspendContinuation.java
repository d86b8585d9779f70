/*
 * Continuation used for ResponseDelivery.deliver. When resumed, it stores the result, marks label
 * and re-enters deliver with itself, so deliver can read result and label to continue.
 */
package app.coroutines;

import tk.a_2;

import vk.c_2;

public final class SuspendContinuation extends c_2 {
    public final ResponseDelivery owner;
    public Object result;
    public int label;
    public ResponseDelivery caller;

    public SuspendContinuation(ResponseDelivery owner, a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Sign bit marks that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The owner receives this same object, so the result and label stored above are what
        // deliver sees.
        return owner.deliver(this);
    }
}
