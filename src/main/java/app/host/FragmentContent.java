/*
 * Renders a fragment's Compose content either directly or inside the providers that content
 * depends on. An instance built with arity 0 calls the fragment's Content. Any other arity first
 * provides four values: the fragment itself through HostFragmentLocals.localHostFragment, a
 * navigator created from it, its user session, and false for ScrollAction.local. It then renders a
 * nested arity-0 instance inside those providers. Both paths start with the Compose skip check, so
 * a recomposition with nothing changed does no work.
 */
package app.host;

import ai.zalvilix.wire.common.fragment.WireComposeFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import app.callbacks3.FragmentNavigatorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.session2.UserSessionLookup;


public final class FragmentContent extends Lambda implements Function2 {
    // Selects which content this lambda renders.
    public final int $arity;
    public final WireComposeFragment $this_Content;

    /**
     * The fragment is the one whose Content is drawn and from which the navigator and session are
     * derived. The int picks the branch taken in renderContent.
     */
    public FragmentContent(WireComposeFragment wireComposeFragment, int i) {
        super(2);
        this.$arity = i;
        this.$this_Content = wireComposeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches unbox the changed flags and delegate to renderContent, and the real split
        // on arity happens there.
        switch (this.$arity) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderContent(Composer composer, int i) {
        switch (this.$arity) {
            case 0:
                int flags = i;
                WireComposeFragment this_$iv = this.$this_Content;
                // This is the usual Compose skip test. When the changed flags report no change and
                // the composer is in a skipping pass, the whole group is skipped instead of
                // redrawn.
                if ((flags & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                this_$iv.Content(composer, 0);
                return;
            default:
                int flags2 = i;
                WireComposeFragment this_$iv2 = this.$this_Content;
                if ((flags2 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                // The inner lambda is built with arity 0, so it takes the plain branch. Any other
                // arity would wrap the providers around themselves without end.
                // Provides the host fragment, its navigator and user session to the wrapped content.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{HostFragmentLocals.localHostFragment.provides(this_$iv2), FragmentNavigatorKt.stateHolder.provides(FragmentNavigatorKt.createNavigator(this_$iv2)), UserSessionLookup.sessionHolder.provides(UserSessionLookup.requireUserSession(this_$iv2)), ScrollAction.local.provides(Boolean.FALSE)}, (Function2) ComposableLambdaKt.composableLambda(composer, 1644343761, true, new FragmentContent(this_$iv2, 0)), composer, 56);
                return;
        }
    }
}
