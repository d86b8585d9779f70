/*
 * Restart lambda for two list-related composables, selected by $type, which each constructor
 * fixes. Type 0 re-calls CommentComposables.SwipeToDismissItem using the stored masks. Type 1
 * takes one element from the stored list by index and passes it, with the ChartItem, to the stored
 * ItemRenderer. The Object fields hold different values for each type and are cast back in the
 * typed invoke.
 */
package app.ui.widgets;

import app.reading.ui.LambdaBase;
import app.ui3.CommentComposables;
import app.chart.ChartItem;
import app.commenteditor.ComposeUtils;
import composables.ComposeFunction3;
import composables.ItemRenderer;
import runtime.ComposeDefaults;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda extends LambdaBase implements Function2 {
    public final Object $content;
    public final int $index;
    public final Object $onItem;
    public final Object $data;
    public final int $$changed;
    public final int $$changed1;
    public final int $type;

    /**
     * Type 0: $content holds the String, $onItem the Function0, and $data the ComposeFunction3.
     */
    public ListItemLambda(int i, String str, Function0 function0, ComposeFunction3 composeFunction3, int i2, int i3) {
        super(2);
        this.$type = 0;
        this.$index = i;
        this.$content = str;
        this.$onItem = function0;
        this.$data = composeFunction3;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    /**
     * Type 1: $content holds the renderer, $onItem the ChartItem, $data the list, and $index the
     * position read from it.
     */
    public ListItemLambda(ItemRenderer itemRenderer, ChartItem chartItem, List list, int i, int i2, int i3) {
        super(2);
        this.$type = 1;
        this.$content = itemRenderer;
        this.$onItem = chartItem;
        this.$data = list;
        this.$index = i;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    /**
     * Type 0 ignores changed and forwards the stored masks. Type 1 reads changed only for its skip
     * test.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.$type) {
            case 0:
                CommentComposables.SwipeToDismissItem(this.$index, (String) this.$content, (Function0) this.$onItem, (ComposeFunction3) this.$data, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return;
            default:
                // Type 1 may skip based on the incoming mask: with changed 2 and a skipping
                // composer, nothing is rendered.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // In the renderItem call below, List.get throws IndexOutOfBoundsException if
                // $index is outside the list. The mask keeps bits 1–3 of $$changed and moves bits
                // 10–12 of $$changed1 down to bits 7–9; e.g. $$changed 6 and $$changed1 7168 give
                // 6 | 896 = 902.
                CompositionLocalKey localKey = ComposeDefaults.localKey;
                ((ItemRenderer) this.$content).renderItem((ChartItem) this.$onItem, ((List) this.$data).get(this.$index), composer, (this.$$changed & 14) | ((this.$$changed1 >> 3) & 896));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
