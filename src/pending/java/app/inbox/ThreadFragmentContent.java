/*
 * Restart Function2 that keeps a ThreadFragment and the changed flags of an earlier call, so a
 * recomposition can re-enter one of the fragment's own composable methods. invoke forwards to
 * Content and returns Unit.
 */
package app.inbox;

import ai.zalvilix.wire.threads.ThreadFragment;
import app.commenteditor.ComposeUtils;
import app.reading.ui.Lambda;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Restart lambda for the ThreadFragment composables.
 *
 * Per mode:
 *   0. Content(Composer, int);
 *   1. renderThreadContent(Composer, int);
 *   2. renderTitle(Composer, int).
 */
public final class ThreadFragmentContent extends Lambda implements Function2 {
    public final int mode;
    public final ThreadFragment fragment;
    /**
     * Saved changed flags that every restart passes back to the fragment method with the lowest
     * bit set.
     */
    public final int flags;

    public ThreadFragmentContent(ThreadFragment fragment, int flags, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
        this.flags = flags;
    }

    /**
     * The changed argument is ignored; each branch sends the stored flags with bit 1 set through
     * updateChangedFlags.
     */
    public final void Content(Composer $composer, int changed) {
        switch (mode) {
            case 0:
                fragment.Content($composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 1:
                fragment.renderThreadContent($composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            // Mode 2 and any value above it reach renderTitle.
            default:
                fragment.renderTitle($composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Content((Composer) $composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
