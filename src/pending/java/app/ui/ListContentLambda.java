/*
 * Replays o_2.o with a list, modifier, float, colors, button size, an int, a callback and the
 * composer, using the flag words captured at construction.
 */
package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.ui.widgets.ButtonSize;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda extends LambdaBase implements Function2 {

    public final List $items;

    public final int $$changed;

    public final int $$changed1;

    public final int $$default;

    public final float $elevation;

    public final app.list.ListColors $colors;

    public final ButtonSize $state;

    public final Function0 $content;

    public final app.modifier.Modifier2 modifier;

    /**
     * The int i is stored as $$changed but passed as a plain argument before the callback. j is
     * the flags word forced on restart, and k is passed as $$default.
     */
    public ListContentLambda(List list, app.modifier.Modifier2 modifier1, float f, app.list.ListColors listcolors, ButtonSize buttonsize, int i, Function0 function0, int j, int k) {
        $items = list;
        modifier = modifier1;
        $elevation = f;
        $colors = listcolors;
        $state = buttonsize;
        $$changed = i;
        $content = function0;
        $$changed1 = j;
        $$default = k;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        app.runtime.Composer composer = (app.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // The composer's flags are discarded; $$changed1 | 1 sets bit 0, so 6 becomes 7.
        io.ktor.utils.io.o_2.o($items, modifier, $elevation, $colors, $state, $$changed, $content, composer, ComposeUtils.updateChangedFlags($$changed1 | 1), $$default);
        return Unit.INSTANCE;
    }
}
