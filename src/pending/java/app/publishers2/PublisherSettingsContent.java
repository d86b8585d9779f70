/*
 * Composable content for a PublisherSettingsFragment, written as a two-argument function of a
 * composer and an int mask. Any mode other than 0 builds the outer layer, passing the fragment and
 * an f_2.h1 result built from a mode-0 instance to k_2.p; mode 0 builds the inner layer, giving
 * k_2.q a modifier and a click action made from ActionTask(20, fragment). Both modes first test
 * the mask and may return early.
 */
package app.publishers2;

import ai.zalvilix.wire.preferences.publishers.PublisherSettingsFragment;

import app.lambdas2.ActionTask;

import app.reading.ui.k_2;
import app.reading.ui.m_2;

import h5.l_2;
import h5.m1_2;
import h5.y_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s5.n_2;
import s5.q_2;

import app.commenteditor.f_2;

public final class PublisherSettingsContent extends m_2 implements Function2 {
    public final int mode;
    public final PublisherSettingsFragment fragment;

    public PublisherSettingsContent(PublisherSettingsFragment publisherSettingsFragment, int i) {
        super(2);
        this.mode = i;
        this.fragment = publisherSettingsFragment;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second argument must be a Number; its int value is the mask content tests.
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                content((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void content(h5.m_2 composer, int i) {
        PublisherSettingsFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // Nothing changed since the last composition: skip this group.
                if ((i & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 compositionLocal = z_2.a;
                q_2 modifier = androidx.compose.foundation.layout.d_2.d(n_2.c, 1.0f);
                y_2 composerImpl = (y_2) composer;
                composerImpl.a0(-1245059880);
                boolean changed = composerImpl.f(fragment);
                Object objRememberedValue = composerImpl.E();
                // A new ActionTask is built and stored through l0 only if f returns true for the
                // fragment or the stored value is l_2.v; otherwise the remembered object is reused
                // as the click action.
                if (changed || objRememberedValue == l_2.v) {
                    objRememberedValue = new ActionTask(20, fragment);
                    composerImpl.l0(objRememberedValue);
                }
                Function0 onClick = (Function0) objRememberedValue;
                composerImpl.t(false);
                k_2.q(6, 0, composerImpl, modifier, onClick);
                return;
            }
            default: {
                // Nothing changed since the last composition: skip this group.
                if ((i & 11) == 2) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 compositionLocal = z_2.a;
                // The inner mode-0 instance gets the same fragment, so both layers act on one
                // fragment.
                k_2.p(fragment, f_2.h1(composer, -1520271680, new PublisherSettingsContent(fragment, 0)), composer, 48);
                return;
            }
        }
    }
}
