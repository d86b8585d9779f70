/*
 * Continuation for WireApi.uploadUserImage. After storing the resumed value and setting the top
 * bit of label, t re-enters that method with null and zero arguments and itself. Only owner is
 * final, and result and label are the only fields t writes.
 */
package app.lambdas2;

import app.session2.UserSession;
import java.io.Serializable;

public final class SaveContinuation extends vk.c_2 {
    public int firstIndex;
    public Object firstArg;
    public int label;
    public WireApi owner2;
    public Serializable savedValue;
    public int secondIndex;
    public Object secondArg;
    public Object result;
    public UserSession sheetOwner;
    public final WireApi owner;

    public SaveContinuation(WireApi wireApi, tk.a_2 continuation) {
        super(continuation);
        this.owner = wireApi;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadUserImage(null, null, 0, 0, null, null, this);
    }
}
