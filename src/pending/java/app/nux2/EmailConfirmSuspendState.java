/*
 * Holds state for a suspending status check on EmailConfirmFragment. When resumed, it stores the
 * incoming result, sets the label's top bit, and calls checkStatus again with this object as the
 * continuation, so checkStatus receives this same state object on every resumption.
 */
package app.nux2;

import ai.zalvilix.wire.login.EmailConfirmFragment;
import app.network.ApiResult;

public final class EmailConfirmSuspendState extends vk.c_2 {
    public Object result;
    public int label;
    public EmailConfirmFragment savedFragment;
    public ApiResult savedResult;
    public final EmailConfirmFragment fragment;

    public EmailConfirmSuspendState(EmailConfirmFragment fragment, tk.a_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object t(Object object) {
        result = object;
        // Marks the state as resumed before re-entering the suspending call.
        label |= 0x80000000;
        return EmailConfirmFragment.checkStatus(fragment, this);
    }
}
