/*
 * Holds resumption state for InterestsPickerFragment.loadState. t records the value it is resumed
 * with, marks resumeState, and calls loadState on the stored fragment with this object, returning
 * that call's result. savedFragment and savedState are not touched in this class.
 */
package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

public final class InterestsPickerLoadContinuation extends vk.c_2 {
    public Object result;
    public int resumeState;
    public InterestsPickerFragment savedFragment;
    public j5.d_2 savedState;
    public final InterestsPickerFragment fragment;
    public InterestsPickerLoadContinuation(InterestsPickerFragment fragment, tk.a_2 completion) {
        super(completion);
        this.fragment = fragment;
    }
    @Override
    public final Object t(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.resumeState |= 0x80000000;
        int i = InterestsPickerFragment.DEFAULT_STATE;
        return fragment.loadState(this);
    }
}
