/*
 * Replays one of three composable calls with arguments captured at construction, chosen by
 * $r8$classId: ComposeUtils.textLabel, ComposableRenderer.renderConfig or renderLazyList. The two
 * constructors fill the shared Object fields with different types, and invoke casts them back per
 * branch. The id and the field types must therefore agree.
 */
package app.ui;

import app.carousel.layout.LazyListState;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.items.ItemHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda extends LambdaBase implements Function2 {

    public final Object $target;

    public final Object target;

    public final int $$changed;

    public final int $$changed1;

    public final int $padding;

    public final int $r8$classId;

    /**
     * Always sets id 2, which reaches the default branch and textLabel; $target holds the string
     * and target holds the TextStyle.
     */
    public ActionLambda(String s, app.text.TextStyle textstyle, int i, int j, int k) {
        $r8$classId = 2;
        $target = s;
        target = textstyle;
        $padding = i;
        $$changed = j;
        $$changed1 = k;
        super(2);
    }

    /**
     * The caller picks the id: 0 treats $target as a LazyListState and 1 as a ConfigStore. l must
     * be 0 or 1, because the default branch casts $target to String.
     */
    public ActionLambda(ItemHost itemhost, int i, Function0 function0, int j, int k, int l) {
        $r8$classId = l;
        $target = itemhost;
        $padding = i;
        target = function0;
        $$changed = j;
        $$changed1 = k;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        invoke((app.runtime.Composer)obj, ((Number)obj1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(app.runtime.Composer composer, int i) {
        int j = $padding;
        int k = $r8$classId;
        Object obj = $target;
        final Object target1 = target;
        int j1 = $$changed;
        int k1 = $$changed1;
        switch (k) {
        default:
            // The first flags word gets bit 0 before updateChangedFlags, so 2 becomes 3; k1 is
            // passed unchanged.
            ComposeUtils.textLabel((String) obj, (app.text.TextStyle) target1, j, composer, ComposeUtils.updateChangedFlags(j1 | 1), k1);
            break;

        case 1:
            app.render.ComposableRenderer.renderConfig((app.config.ConfigStore) obj, j, (Function0) target1, composer, ComposeUtils.updateChangedFlags(j1 | 1), k1);
            break;

        case 0:
            app.render.ComposableRenderer.renderLazyList((LazyListState) obj, j, (Function0) target1, composer, ComposeUtils.updateChangedFlags(j1 | 1), k1);
            break;
        }
    }
}
