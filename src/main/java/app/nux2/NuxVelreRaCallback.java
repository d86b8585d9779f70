/*
 * Wraps one of three actions on a NuxVelreRaFragment as a no-argument callback, chosen by variant.
 * Variant 0 completes the current step through a NuxNavigator built on the fragment's user
 * session, 1 sets topicsLoaded to true, and any other value sets it to false. invoke runs
 * runAction for every variant and returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.NuxVelreRaFragment;


import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NuxVelreRaCallback implements Function0 {
    public final NuxVelreRaFragment fragment;
    /**
     * Fixed at construction; every value other than 0 and 1 takes the false branch, so 2 and -1
     * behave alike.
     */
    public final int variant;

    public final void runAction() {
        switch (variant) {
            case 0: {
                // The step machine comes from the fragment's user session, so this path expects that
                // session to exist.
                new NuxNavigator(UserSessionLookup.requireUserSession(fragment)).completeStep(fragment);
                return;
            }
            case 1:
                fragment.getTopicsLoaded().setValue(Boolean.TRUE);
                return;
            default:
                fragment.getTopicsLoaded().setValue(Boolean.FALSE);
                return;
        }
    }

    public NuxVelreRaCallback(NuxVelreRaFragment fragment, int i) {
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
