/*
 * Captures an item list, a click handler and the changed flags of an earlier call, then on invoke
 * calls MessageActionList for mode 0, userSuggestionList for mode 1 or ComposeUtils.ItemList
 * otherwise, passing back the same list and handler.
 */
package app.inbox;

import app.commenteditor.ComposeUtils;
import app.ui.widgets.MentionsKt;
import app.reading.ui.Lambda;
import h5.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * Restart lambda for the list composables that take items and a click callback;
 * mode selects which one is re-invoked.
 */
public final class ComposeListLambda extends Lambda implements Function2 {
    public final List items;
    public final Function1 onClick;
    /**
     * Changed flags saved from the original call; each restart reuses them instead of the changed
     * argument that Content receives.
     */
    public final int flags;
    public final int mode;

    public ComposeListLambda(int flags, int mode, List items, Function1 onClick) {
        super(2);
        this.mode = mode;
        this.items = items;
        this.onClick = onClick;
        this.flags = flags;
    }

    public final void Content(Composer $composer, int changed) {
        switch (mode) {
            case 0:
                // flags | 1 turns on the lowest bit before updateChangedFlags adjusts the value;
                // the changed parameter of Content is not read in any branch.
                ArticleComposablesKt.MessageActionList(items, onClick, $composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            case 1:
                MentionsKt.userSuggestionList(items, onClick, $composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
            // Mode 2 and any other value that is neither 0 nor 1 fall through to
            // ComposeUtils.ItemList.
            default:
                ComposeUtils.ItemList(items, onClick, $composer, ComposeUtils.updateChangedFlags(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Content((Composer) $composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
