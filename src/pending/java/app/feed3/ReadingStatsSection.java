/*
 * Two-argument composable lambda that renders the reading-stats tray in two nesting variants.
 * Variant 1 builds ProvidedValue entries, false for b5.l2_2.a and the section holder's userSession
 * for the session holder, and passes them with a fresh variant-0 instance from the same fields to
 * t1.f_2.u. Variant 0 reads the current pages list from pagesState, remembers a MultiCallback
 * keyed on the NuxTrayPrefs, and passes stats, pages, callbacks, padding and the list state to
 * ReadingComposables.ReadingTray.
 */
package app.feed3;

import ai.zalvilix.wire.common.fragment.WireFragment;
import ai.zalvilix.wire.models.ReadingStats;
import app.callbacks.MultiCallback;
import app.lambdas2.ActionLambda;
import app.nux.NuxTrayPrefs;
import app.session2.UserSessionLookup;
import h5.Composer;
import h5.ComposerImpl;
import h5.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ReadingStatsSection extends dl.m_2 implements Function2 {
    /**
     * 0 draws the tray directly; 1 wraps a variant-0 copy in provided values. The two constructors
     * differ only in argument order.
     */
    public final int variant;
    public final ReadingStats stats;
    public final NuxTrayPrefs actions;
    public final q4.a0_2 navigator;
    public final h5.q3_2 pagesState;
    public final NuxTraySectionHolder callbacks;
    public final WireFragment fragment;

    public ReadingStatsSection(ReadingStats readingStats, NuxTrayPrefs nuxTrayPrefs, q4.a0_2 listState, h5.q3_2 pagesState, NuxTraySectionHolder nuxTraySectionHolder, WireFragment wireFragment) {
        super(2);
        this.variant = 0;
        this.stats = readingStats;
        this.actions = nuxTrayPrefs;
        this.navigator = listState;
        this.pagesState = pagesState;
        this.callbacks = nuxTraySectionHolder;
        this.fragment = wireFragment;
    }

    public ReadingStatsSection(NuxTraySectionHolder nuxTraySectionHolder, ReadingStats readingStats, NuxTrayPrefs nuxTrayPrefs, q4.a0_2 listState, h5.q3_2 pagesState, WireFragment wireFragment) {
        super(2);
        this.variant = 1;
        this.callbacks = nuxTraySectionHolder;
        this.stats = readingStats;
        this.actions = nuxTrayPrefs;
        this.navigator = listState;
        this.pagesState = pagesState;
        this.fragment = wireFragment;
    }

    public final void render(Composer composer, int i) {
        int i2 = this.variant;
        NuxTraySectionHolder nuxTraySectionHolder = this.callbacks;
        switch (i2) {
            case 0:
                // Skips the whole body when the masked flag bits equal 2 and the composer reports
                // it is skipping.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey = h5.z_2.a;
                // Reads the current pages list from pagesState at every render.
                List pages = (List) this.pagesState.getValue();
                s5.q_2 padding = androidx.compose.foundation.layout.a_2.t(s5.n_2.c, 0.0f, 12, 1);
                ReadingStats readingStats = this.stats;
                WireFragment wireFragment = this.fragment;
                // Built fresh on every render, unlike the remembered MultiCallback below.
                ActionLambda actionLambda = new ActionLambda(nuxTraySectionHolder, 13, wireFragment);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Group start and end(false) must stay paired around the remember block.
                composerImpl2.startReplaceableGroup(2025227906);
                NuxTrayPrefs nuxTrayPrefs = this.actions;
                boolean changed = composerImpl2.changed(nuxTrayPrefs);
                Object rememberedValue = composerImpl2.rememberedValue();
                // A new MultiCallback is built only when changed() reports a different prefs
                // object or the remembered value equals h5.l_2.v; otherwise the earlier instance
                // is reused.
                if (changed || rememberedValue == h5.l_2.v) {
                    rememberedValue = new MultiCallback(8, nuxTrayPrefs);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                composerImpl2.end(false);
                // Besides the remembered callback, the call passes a WireActionCallback created
                // anew each render, the list state and a null argument.
                ReadingComposables.ReadingTray(readingStats, pages, actionLambda, function1, new WireActionCallback(wireFragment, 1), padding, this.navigator, null, composerImpl2, 196672, 128);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey2 = h5.z_2.a;
                // The nested instance comes from the variant-0 constructor, so this branch never
                // recurses into variant 1.
                t1.f_2.u(new ProvidedValue[]{b5.l2_2.a.provides(Boolean.FALSE), UserSessionLookup.sessionHolder.provides(nuxTraySectionHolder.userSession)}, t1.f_2.h1(composer, -1491427833, new ReadingStatsSection(this.stats, this.actions, this.navigator, this.pagesState, this.callbacks, this.fragment)), composer, 56);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
