/*
 * Composable bodies for HiddenThreadsFragment, run through a Function2 that takes a Composer and
 * changed flags. Mode 2 is the entry point: it supplies the fragment's user session and a
 * navigator built from the fragment as composition locals, then composes a nested mode 1 instance
 * under them, so the empty-state renderer runs with both in scope. Mode 0 calls renderContent
 * directly and adds no providers. Every mode first checks whether it can skip.
 */
package app.inbox;

import ai.zalvilix.wire.threads.HiddenThreadsFragment;
import app.callbacks3.FragmentNavigatorKt;
import app.commenteditor.ComposeUtils;
import app.session2.UserSessionLookup;
import app.reading.ui.Lambda;
import h5.Composer;
import h5.ComposerImpl;
import h5.ProvidedValue;
import h5.m1_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * HiddenThreadsFragment composable contents.
 *
 * Per mode:
 *   0. renderContent(HiddenThreadsFragment, Composer, int);
 *   1. renderEmptyState(HiddenThreadsFragment, Composer, int);
 *   2. mode 1 wrapped in providers for the user session and the navigator.
 */
public final class HiddenThreadsContent extends Lambda implements Function2 {
    public final int mode;
    public final HiddenThreadsFragment fragment;

    public HiddenThreadsContent(HiddenThreadsFragment fragment, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void Content(Composer $composer, int changed) {
        switch (mode) {
            case 0: {
                // When the changed value masked with 11 equals 2 and the composer reports
                // skipping, the previous output is kept by jumping to the group end and nothing is
                // rendered.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                // Passes 0 instead of forwarding changed, so none of this lambda's changed state
                // reaches renderContent.
                HiddenThreadsFragment.renderContent(fragment, $composer, 0);
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                // Same pattern as mode 0, but the empty-state renderer is called instead; under
                // mode 2 this is the content placed inside the providers.
                HiddenThreadsFragment.renderEmptyState(fragment, $composer, 0);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                // Both provided values are computed again each time this branch composes, by
                // calling requireUserSession and createNavigator on the fragment. The inner
                // content is wrapped by ComposeUtils.composableLambda under a fixed key around a
                // new mode 1 instance, so the empty state, not renderContent, is what appears
                // under the providers.
                ComposeUtils.CompositionLocalProvider(
                    new ProvidedValue[]{
                        UserSessionLookup.sessionHolder.b(UserSessionLookup.requireUserSession(fragment)),
                        FragmentNavigatorKt.stateHolder.b(FragmentNavigatorKt.createNavigator(fragment))
                    },
                    ComposeUtils.composableLambda($composer, -1672787641, new HiddenThreadsContent(fragment, 1)),
                    $composer,
                    56
                );

                return;
            }
        }
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Content((Composer) $composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
