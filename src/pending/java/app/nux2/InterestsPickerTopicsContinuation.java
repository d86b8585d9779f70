/*
 * Holds resumption state for InterestsPickerFragment.loadTopics. t stores the value it is resumed
 * with, marks resumeState, and calls loadTopics on the stored fragment with a null first argument
 * and this object. savedFragment and savedTopics are declared here but never set by this class.
 */
package app.nux2;

import ai.zalvilix.wire.login.InterestsPickerFragment;

import app.session2.UserSession;

public final class InterestsPickerTopicsContinuation extends vk.c_2 {
    public final InterestsPickerFragment fragment;
    public InterestsPickerFragment savedFragment;

    public InterestsPickerTopicsContinuation(InterestsPickerFragment fragment, tk.a_2 completion) {
        super(completion);
        this.fragment = fragment;
    }
    @Override
    public final Object t(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.resumeState |= 0x80000000;
        int i = InterestsPickerFragment.DEFAULT_STATE;
        return fragment.loadTopics(null, this);
    }
    public Object result;
    public int resumeState;
    public UserSession savedTopics;
}
