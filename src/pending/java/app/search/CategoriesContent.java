/*
 * Composable content for the categories fragment, built as three nested levels chosen by variant.
 * Variant 2, the default, draws a SocialActionButton whose content is variant 1. Variant 1
 * provides the fragment's user session through UserSessionLookup.sessionHolder and renders variant
 * 0. Variant 0 draws a text field whose value changes go to a remembered MultiCallback bound to
 * the fragment.
 */
package app.search;

import ai.zalvilix.wire.search.CategoriesFragment;

import app.callbacks.MultiCallback;

import app.commenteditor.ComposeUtils;

import app.session2.UserSessionLookup;

import app.ui.theme.SocialActionButton;

import app.reading.ui.Lambda;

import h5.Composer;
import h5.ComposerImpl;
import h5.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoriesContent extends Lambda implements Function2 {
    public final CategoriesFragment fragment;
    public final int variant;

    public CategoriesContent(CategoriesFragment categoriesFragment, int i) {
        super(2);
        this.variant = i;
        this.fragment = categoriesFragment;
    }

    public final void invoke(Composer composer, int changedFlags) {
        CategoriesFragment categoriesFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // The body runs unless the masked flags equal 2 while the composer is skipping.
                // For example, flags 2 with skipping on jump to the group end, but flags 4 give 4
                // & 11 = 0, so the body runs.
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    h5.m1_2 compositionLocalKey = h5.z_2.a;
                    s5.q_2 modifier = androidx.compose.foundation.layout.d_2.e(s5.n_2.c, 1.0f);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replaceable group opened here must be closed by end(false) before
                    // textField is called, which keeps the composer's groups balanced.
                    composerImpl.startReplaceableGroup(-482616509);
                    boolean changed = composerImpl.changed(categoriesFragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The callback is rebuilt only when the fragment instance changed or the slot
                    // holds h5.l_2.v; otherwise the stored callback is reused across
                    // recompositions.
                    if (changed || rememberedValue == h5.l_2.v) {
                        rememberedValue = new MultiCallback(25, categoriesFragment);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onValueChange = (Function1) rememberedValue;
                    composerImpl.end(false);
                    ComposeUtils.textField(modifier, null, null, false, null, null, null, false, onValueChange, composerImpl, 6, 254);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            case 1:
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    h5.m1_2 compositionLocalKey = h5.z_2.a;
                    // The session is required from the fragment each time this branch composes,
                    // and it is provided to the variant 0 content.
                    ComposeUtils.provideLocals(new ProvidedValue[]{UserSessionLookup.sessionHolder.provides(UserSessionLookup.requireUserSession(categoriesFragment))}, ComposeUtils.composableLambda(composer, 789168010, new CategoriesContent(categoriesFragment, 0)), composer, 56);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    h5.m1_2 compositionLocalKey = h5.z_2.a;
                    SocialActionButton.SocialActionButton(false, null, false, ComposeUtils.composableLambda(composer, -1296130998, new CategoriesContent(categoriesFragment, 1)), composer, 3072, 7);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the flags and calls the typed invoke, which does the variant
        // switch.
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
