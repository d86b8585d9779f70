/*
 * Tap handlers for the contacts-network upsell onboarding screen, one per mode fixed at
 * construction. Mode 0 logs the connect tap and requests the fragment's contacts permission. Mode
 * 1 logs the skip tap and calls advance on the navigator for the fragment. Any other mode advances
 * with no event. invoke calls handle and returns Unit whatever the mode.
 */
package app.nux2;

import ai.zalvilix.wire.login.ContactsNetworkUpsellNuxFragment;
import analytics.AnalyticsLogger;
import app.executor.ApiClient;
import app.reading.ui.ArticleComposablesKt;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsNetworkUpsellLambda extends dl.m_2 implements Function0 {
    public final int mode;
    public final ContactsNetworkUpsellNuxFragment fragment;

    public ContactsNetworkUpsellLambda(ContactsNetworkUpsellNuxFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void handle() {
        int mode = this.mode;
        ContactsNetworkUpsellNuxFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The tap is logged first, so it is recorded before the permission request runs.
                AnalyticsLogger.logNamedEvent(ArticleComposablesKt.getEventTracker(UserSessionLookup.requireUserSession(fragment)), "nux_step_contacts_connect_tapped");
                fragment.contactsPermission.request();
                return;
            case 1:
                AnalyticsLogger.logNamedEvent(ArticleComposablesKt.getEventTracker(UserSessionLookup.requireUserSession(fragment)), "nux_step_contacts_skip_tapped");
                ApiClient.nuxNavigator(UserSessionLookup.requireUserSession(fragment)).advance(fragment);
                return;
            default:
                // Same navigator call as mode 1, but no tap event is logged.
                ApiClient.nuxNavigator(UserSessionLookup.requireUserSession(fragment)).advance(fragment);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                handle();
                return Unit.INSTANCE;
            case 1:
                handle();
                return Unit.INSTANCE;
            default:
                handle();
                return Unit.INSTANCE;
        }
    }
}
