/*
 * Holds resumption state for InterestsPickerFragment.saveSelection. t stores the value it is
 * resumed with, marks resumeState, and re-enters saveSelection with the same fragment and this
 * object, returning what it returns.
 */
package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

public final class InterestsPickerSaveContinuation extends vk.c_2 {

    public int resumeState;
    public InterestsPickerFragment savedFragment;
    public Object result;
    public final InterestsPickerFragment fragment;

    public InterestsPickerSaveContinuation(InterestsPickerFragment fragment, tk.a_2 completion) {
        super(completion);
        this.fragment = fragment;
    }
    @Override
    public final Object t(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.resumeState |= 0x80000000;
        return InterestsPickerFragment.saveSelection(fragment, this);
    }
}
