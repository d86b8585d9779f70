/*
 * Calls WidgetSections.divider again with the color and two flag words captured at construction,
 * so the divider can be recomposed with its original inputs.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorLambda extends Lambda implements Function2 {

    public final long $color;

    public final int $$changed;

    public final int $$changed1;

    public IndicatorLambda(long l, int i, int j) {
        super(2);
        $color = l;
        $$changed = i;
        $$changed1 = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // The composer's own flags are ignored, and the saved first word gets bit 0 set, so 0
        // becomes 1.
        int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int j = $$changed1;
        WidgetSections.divider($color, composer, i, j);
        return Unit.INSTANCE;
    }
}
