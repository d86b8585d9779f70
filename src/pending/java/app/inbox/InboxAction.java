/*
 * Binds an InboxFragment and one InboxThread into a no-argument callback for thread rows. Both
 * branches read state.threadId when invoked. Mode 0 navigates using a navigator built from the
 * fragment, and any other mode sends a hide request with the fragment's required user session.
 */
package app.inbox;

import ai.zalvilix.wire.threads.InboxFragment;
import ai.zalvilix.wire.threads.ThreadFragment;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.lambdas2.WireApi;
import app.session2.UserSessionLookup;
import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * InboxFragment thread actions.
 *
 * Per mode:
 *   0. opens the thread;
 *   1. hides the thread through WireApi.hideThread(...).
 */
public final class InboxAction extends Lambda implements Function0 {
    public final int mode;
    public final InboxFragment fragment;
    public final InboxThread state;

    public InboxAction(InboxFragment fragment, InboxThread state, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.state = state;
    }

    public final void run() {
        switch (mode) {
            case 0: {
                // A new navigator is built from the fragment on each invoke rather than kept in a
                // field.
                FragmentNavigator navigator = FragmentNavigatorKt.createNavigator(fragment);
                int defaultMode = ThreadFragment.DEFAULT_MODE;
                // The destination is produced by io.sentry.hints.i_2.J from the thread id; null
                // and 6 are passed to navigate as given.
                FragmentNavigator.navigate(navigator, io.sentry.hints.i_2.J(state.threadId), null, 6);
                return;
            }
            default: {
                int defaultFlags = InboxFragment.defaultFlags;
                fragment.getClass();
                // The result of hideThread has .e(null) called on it and is not used in any other
                // way, so no outcome comes back to this callback or updates the row here.
                WireApi.hideThread(UserSessionLookup.requireUserSession(fragment), state.threadId).e(null);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
