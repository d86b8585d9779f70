/*
 * Re-runs WidgetSections.dismissibleDialog with values captured at construction: the checked
 * state, the change callback, two longs, padding, two floats, a flag and a content function. The
 * composer's own flags int is read and discarded, and the saved flag words are used instead.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda extends Lambda implements Function2 {

    public final boolean $checked;

    public final Function0 $onCheckedChange;

    public final int $$changed;

    public final int $$changed1;

    public final long $timeoutMs;

    public final long $currentScreen;

    public final PaddingValues $onClick;

    public final float $containerColor;

    public final float contentColor;

    public final boolean enabled;

    public final Function2 label;

    /**
     * Field names do not match their contents. $onClick is the PaddingValues, $containerColor and
     * contentColor are floats, and label is a Function2, all in constructor order.
     */
    public SwitchLambda(boolean flag, Function0 function0, long l, long l1, PaddingValues badgeboxscope, float f, float f1, boolean flag1, Function2 function2, int i, int j) {
        // super(2) sets the arity to two, matching invoke(composer, flags).
        super(2);
        $checked = flag;
        $onCheckedChange = function0;
        $timeoutMs = l;
        $currentScreen = l1;
        $onClick = badgeboxscope;
        $containerColor = f;
        contentColor = f1;
        enabled = flag1;
        label = function2;
        $$changed = i;
        $$changed1 = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // The first flags word gets bit 0 through updateChangedFlags, so 8 becomes 9, and
        // $$changed1 passes unchanged. Values go to dismissibleDialog in constructor order, not by
        // field name.
        WidgetSections.dismissibleDialog($checked, $onCheckedChange, $timeoutMs, $currentScreen, $onClick, $containerColor, contentColor, enabled, label, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$changed1);
        return Unit.INSTANCE;
    }
}
