package app.nux2;

import ai.zalvilix.wire.login.NuxVelreRaFragment;

import app.executor.ApiClient;

import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 reports the step as completed, 1 sets topicsLoaded to true, and any other value sets
 * it to false.
 */
public final class NuxVelreRaCallback extends dl.m_2 implements Function0 {
    public final NuxVelreRaFragment fragment;
    public final int variant;

    public final void runAction() {
        switch (variant) {
            case 0: {
                int i = NuxVelreRaFragment.DEFAULT_STATE;
                fragment.getClass();
                // The API client comes from the fragment's user session, so this path expects that
                // session to exist.
                ApiClient.forSession(UserSessionLookup.requireUserSession(fragment)).onStepCompleted(fragment);
                return;
            }
            case 1:
                fragment.topicsLoaded.setValue(Boolean.TRUE);
                return;
            default:
                fragment.topicsLoaded.setValue(Boolean.FALSE);
                return;
        }
    }

    public NuxVelreRaCallback(NuxVelreRaFragment fragment, int i) {
        super(0);
        variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
