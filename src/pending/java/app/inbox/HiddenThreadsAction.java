/*
 * Function0 wrappers around a single HiddenThreadsFragment, so that its fetch and its isLoading
 * state can be handed to UI code as plain callbacks. invoke runs runAction on the stored fragment
 * and returns Unit.
 */
package app.inbox;

import ai.zalvilix.wire.threads.HiddenThreadsFragment;
import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * HiddenThreadsFragment actions.
 *
 * Per mode:
 *   0. fetchHiddenThreads();
 *   1. isLoading set to true;
 *   2. isLoading set to false.
 */
public final class HiddenThreadsAction extends Lambda implements Function0 {
    public final int mode;
    public final HiddenThreadsFragment fragment;

    public HiddenThreadsAction(HiddenThreadsFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void runAction() {
        switch (mode) {
            case 0: {
                int defaultFlags = HiddenThreadsFragment.defaultFlags;
                // Only the fetch is started here; this branch leaves isLoading alone, so any
                // loading indication comes from separate mode 1 and mode 2 instances or from
                // fetchHiddenThreads itself.
                fragment.fetchHiddenThreads();
                return;
            }
            case 1: {
                // Mode 1 alone writes TRUE, and mode 2 or any larger mode falls to the default
                // branch and writes FALSE.
                fragment.isLoading.setValue(Boolean.TRUE);
                return;
            }
            default: {
                fragment.isLoading.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
