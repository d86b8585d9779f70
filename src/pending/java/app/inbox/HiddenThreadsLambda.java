/*
 * Holds a fragment and the changed flags of an earlier render, so that a recomposition can call
 * the same static HiddenThreadsFragment renderer again with that fragment. invoke picks the
 * renderer by mode and returns Unit.
 */
package app.inbox;

import ai.zalvilix.wire.threads.HiddenThreadsFragment;
import app.commenteditor.ComposeUtils;
import app.reading.ui.Lambda;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Restart lambda for the HiddenThreadsFragment composables.
 *
 * Per mode:
 *   0. renderEmptyState(HiddenThreadsFragment, Composer, int);
 *   1. renderContent(HiddenThreadsFragment, Composer, int).
 */
public final class HiddenThreadsLambda extends Lambda implements Function2 {
    public final int mode;
    public final HiddenThreadsFragment fragment;
    /**
     * Saved changed flags; on every rerun, OR-ing in 1 before updateChangedFlags turns on the
     * lowest bit.
     */
    public final int flags;

    public HiddenThreadsLambda(HiddenThreadsFragment fragment, int flags, int mode) {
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
                HiddenThreadsFragment.renderEmptyState(fragment, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Mode 1 and any other nonzero mode rerun renderContent.
            default: {
                HiddenThreadsFragment.renderContent(fragment, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
