/*
 * Builds a no-argument action bound to a PublisherSubscriptionFragment. The kind chosen at
 * construction selects one of four effects. Kind 0 opens through the ApiClient for the fragment's
 * user session. Kind 1 navigates from the fragment, and kinds 2 and up set the fragment's
 * expandedState. invoke runs the effect and returns Unit.
 */
package app.feed.subscription;

import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment;

import app.callbacks3.FragmentNavigatorKt;
import app.executor.ApiClient;
import app.session2.UserSessionLookup;

import app.reading.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublisherSubscriptionAction extends m_2 implements Function0 {
    public final int kind;

    public final PublisherSubscriptionFragment fragment;

    public PublisherSubscriptionAction(PublisherSubscriptionFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ApiClient.forSession(UserSessionLookup.requireUserSession(fragment)).open(fragment);
                break;

            case 1:
                FragmentNavigatorKt.createNavigator(fragment).navigate(0, null);
                break;

            case 2:
                fragment.expandedState.setValue(Boolean.TRUE);
                break;

            // Every kind other than 0, 1 and 2 lands here, so kind 3 or 7 both set expandedState
            // to false.
            default:
                fragment.expandedState.setValue(Boolean.FALSE);
                break;
        }
    }

    @Override
    public final java.lang.Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
