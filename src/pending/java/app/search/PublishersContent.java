/*
 * Composable content for the publishers fragment, built as two nested levels chosen by variant.
 * Variant 1, the default, provides the fragment's user session through
 * UserSessionLookup.sessionHolder and renders variant 0. Variant 0 draws a text field whose value
 * changes go to a remembered MultiCallback bound to the fragment.
 */
package app.search;

import ai.zalvilix.wire.search.PublishersFragment;

import app.callbacks.MultiCallback;

import app.commenteditor.ComposeUtils;

import app.session2.UserSessionLookup;

import app.reading.ui.Lambda;

import h5.Composer;
import h5.ComposerImpl;
import h5.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PublishersContent extends Lambda implements Function2 {
    public final PublishersFragment fragment;
    public final int variant;

    public PublishersContent(PublishersFragment publishersFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = publishersFragment;
    }

    public final void invoke(Composer composer, int changedFlags) {
        PublishersFragment publishersFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Recomposition skips the body only when flags & 11 equals 2 and the composer is
                // skipping. For example, flags 4 give 0, so the body runs.
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    h5.m1_2 compositionLocalKey = h5.z_2.a;
                    s5.q_2 modifier = androidx.compose.foundation.layout.d_2.e(s5.n_2.c, 1.0f);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // This group is closed by end(false) before the text field is emitted;
                    // dropping either call would unbalance the composer's groups.
                    composerImpl.startReplaceableGroup(-1932257269);
                    boolean changed = composerImpl.changed(publishersFragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The callback is recreated only if the fragment changed or the slot holds
                    // h5.l_2.v, so an unchanged fragment keeps one MultiCallback across
                    // recompositions.
                    if (changed || rememberedValue == h5.l_2.v) {
                        rememberedValue = new MultiCallback(27, publishersFragment);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onValueChange = (Function1) rememberedValue;
                    composerImpl.end(false);
                    ComposeUtils.textField(modifier, null, null, false, null, null, null, false, onValueChange, composerImpl, 6, 254);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    h5.m1_2 compositionLocalKey = h5.z_2.a;
                    // requireUserSession is called each time this branch composes, and its session
                    // is provided to the variant 0 content.
                    ComposeUtils.provideLocals(new ProvidedValue[]{UserSessionLookup.sessionHolder.provides(UserSessionLookup.requireUserSession(publishersFragment))}, ComposeUtils.composableLambda(composer, -973669521, new PublishersContent(publishersFragment, 0)), composer, 56);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches unbox the flags and defer to the typed invoke.
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
