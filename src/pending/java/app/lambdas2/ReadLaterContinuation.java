/*
 * Continuation for WireApi.uploadImageBytes, whose t records the resumed value, sets the top bit
 * of label, and re-enters that method with null arguments and itself.
 */
package app.lambdas2;

public final class ReadLaterContinuation extends vk.c_2 {
    public int label;
    public Object result;
    public final WireApi api;

    public ReadLaterContinuation(WireApi wireApi, tk.a_2 continuation) {
        super(continuation);
        this.api = wireApi;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.api.uploadImageBytes(null, null, null, null, this);
    }
}
