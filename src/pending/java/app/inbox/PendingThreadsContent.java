/*
 * Composable bodies for PendingThreadsFragment, run through a Function2 that takes a Composer and
 * changed flags. Mode 2 is the entry point: it supplies the fragment's user session and a
 * navigator built from the fragment as composition locals, then composes a nested mode 1 instance
 * under them, which calls renderScreen on the fragment. Mode 0 calls the static renderThreadList.
 * Every mode first checks whether it can skip.
 */
package app.inbox;

import ai.zalvilix.wire.threads.PendingThreadsFragment;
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
 * PendingThreadsFragment composable contents.
 *
 * Per mode:
 *   0. the thread list;
 *   1. the screen;
 *   2. the screen wrapped in providers for the user session and the navigator.
 */
public final class PendingThreadsContent extends Lambda implements Function2 {
    public final int mode;
    public final PendingThreadsFragment fragment;

    public PendingThreadsContent(PendingThreadsFragment fragment, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void Content(Composer $composer, int changed) {
        switch (mode) {
            case 0: {
                // When the changed value masked with 11 equals 2 and the composer reports
                // skipping, the previous output is kept by jumping to the group end.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                m1_2 defaults = z_2.a;
                // 0 is passed instead of changed, so none of this lambda's changed state reaches
                // renderThreadList.
                PendingThreadsFragment.renderThreadList(fragment, $composer, 0);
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
                // Unlike mode 0, this is an instance call on the fragment rather than a static
                // helper taking the fragment.
                fragment.renderScreen($composer, 0);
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
                // The session and the navigator are rebuilt from the fragment each time this
                // branch composes. The nested mode 1 lambda is wrapped by
                // ComposeUtils.composableLambda under a fixed key, so renderScreen runs with both
                // values provided.
                ComposeUtils.CompositionLocalProvider(
                    new ProvidedValue[]{
                        UserSessionLookup.sessionHolder.b(UserSessionLookup.requireUserSession(fragment)),
                        FragmentNavigatorKt.stateHolder.b(FragmentNavigatorKt.createNavigator(fragment))
                    },
                    ComposeUtils.composableLambda($composer, 233973505, new PendingThreadsContent(fragment, 1)),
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
