/*
 * Binds a HeadlineFragment to a zero-argument function whose effect is chosen by mode. Modes 1 and
 * 2 read fragment state and return it; every other mode runs dispatch and returns Unit, where mode
 * 0 fetches headlines, mode 3 sets isLoading to true and the rest set it to false.
 */
package app.feed;

import ai.zalvilix.wire.feed.HeadlineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeadlineTabAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int mode;
    public final HeadlineFragment fragment;

    public HeadlineTabAction(HeadlineFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        HeadlineFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                // Yields the pending string only while visibleState is true; with pending "abc"
                // and visible false the result is null.
                String str = (String) fragment.pendingState.getValue();
                boolean booleanValue = ((Boolean) fragment.visibleState.getValue()).booleanValue();
                if (booleanValue) {
                    return str;
                }
                return null;
            case 2:
                return ((Boolean) fragment.visibleState.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }

    public final void dispatch() {
        int mode = this.mode;
        HeadlineFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int i = HeadlineFragment.DEFAULT_INDEX;
                fragment.fetchHeadlines();
                return;
            case 3:
                fragment.isLoading.setValue(Boolean.TRUE);
                return;
            default:
                // Reached for any mode except 0 and 3, e.g. 4; through invoke, modes 1 and 2 never
                // get here.
                fragment.isLoading.setValue(Boolean.FALSE);
                return;
        }
    }
}
