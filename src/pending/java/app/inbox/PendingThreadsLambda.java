/*
 * Holds a PendingThreadsFragment and the changed flags of an earlier render, so a recomposition
 * can re-enter one of its renderers. invoke picks the renderer by mode and returns Unit.
 */
package app.inbox;

import ai.zalvilix.wire.threads.PendingThreadsFragment;
import app.commenteditor.ComposeUtils;
import app.reading.ui.Lambda;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Restart lambda for the PendingThreadsFragment composables.
 *
 * Per mode:
 *   0. renderScreen(Composer, int);
 *   1. renderThreadList(PendingThreadsFragment, Composer, int).
 */
public final class PendingThreadsLambda extends Lambda implements Function2 {
    public final int mode;
    public final PendingThreadsFragment fragment;
    /**
     * Saved changed flags; on every rerun, OR-ing in 1 before updateChangedFlags turns on the
     * lowest bit.
     */
    public final int flags;

    public PendingThreadsLambda(PendingThreadsFragment fragment, int flags, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is unboxed, but its value is thrown away; only the stored flags
        // reach the renderer.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (mode) {
            case 0: {
                // Mode 0 calls the fragment's own renderScreen, while every other mode uses the
                // static renderThreadList and passes the fragment in.
                fragment.renderScreen(composer, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                PendingThreadsFragment.renderThreadList(fragment, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
