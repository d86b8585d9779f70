/*
 * Captures a message row model, a modifier and two int values from an earlier call. On invoke it
 * calls ArticleComposablesKt.ArticleContextMenu for mode 0 or ReadStatusLabel for any other mode,
 * passing back the same state and modifier.
 */
package app.inbox;

import app.commenteditor.ComposeUtils;
import app.reading.ui.Lambda;
import h5.Composer;
import s5.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Restart lambda for the message row composables; mode selects which one is re-invoked.
 */
public final class FragmentComposeLambda extends Lambda implements Function2 {
    public final MessageRowModel state;
    public final Modifier modifier;
    /**
     * Changed flags of the original call; each restart passes them on with the lowest bit set,
     * through updateChangedFlags.
     */
    public final int flags;
    /**
     * Passed to either composable as the last argument exactly as stored, unlike flags, which is
     * rewritten.
     */
    public final int changedBits;
    public final int mode;

    public FragmentComposeLambda(MessageRowModel state, Modifier modifier, int flags, int changedBits, int mode) {
        super(2);
        this.mode = mode;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * The incoming changed value is ignored; the stored flags and changedBits alone decide what
     * the composable receives.
     */
    public final void Content(Composer $composer, int changed) {
        switch (mode) {
            case 0:
                ArticleComposablesKt.ArticleContextMenu(state, modifier, $composer, ComposeUtils.updateChangedFlags(flags | 1), changedBits);
                return;
            default:
                ArticleComposablesKt.ReadStatusLabel(state, modifier, $composer, ComposeUtils.updateChangedFlags(flags | 1), changedBits);
                return;
        }
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Content((Composer) $composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
