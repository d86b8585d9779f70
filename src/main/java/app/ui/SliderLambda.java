/*
 * Draws a tooltip through ComposeBridges.drawTooltip inside a modifier whose minimum width is
 * length. Captured values are fixed at construction. On invoke, the composer either skips the
 * group or builds the modifier and then draws.
 */
package app.ui;

import app.compat.ComposeBridges;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderLambda extends Lambda implements Function2 {

    public final boolean $enabled;

    public final Function0 $onCheckedChange;

    public final PaddingValues $onClick;

    public final long $timeoutMs;

    public final long $currentScreen;

    public final boolean $containerColor;

    public final Function2 contentColor;

    public final float length;

    public final float title;

    /**
     * Field names do not follow their values. $onClick holds the PaddingValues, $timeoutMs and
     * $currentScreen hold the two longs, and title holds the second float. $containerColor holds
     * the second boolean, and contentColor holds the Function2.
     */
    public SliderLambda(float f, boolean flag, Function0 function0, PaddingValues badgeboxscope, long l, long l1, float f1, boolean flag1, Function2 function2) {
        super(2);
        length = f;
        $enabled = flag;
        $onCheckedChange = function0;
        $onClick = badgeboxscope;
        $timeoutMs = l;
        $currentScreen = l1;
        title = f1;
        $containerColor = flag1;
        contentColor = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        // With i = 2 and a skipping composer, the group is skipped; 6 also masks to 2 and skips.
        // With i = 1 the masked value is 1, so the tooltip always draws.
        int i = ((Number)obj1).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((i & 0xb) != 2 || !composer.getSkipping()) {
            // Float.NaN equals Compose's unspecified Dp value; the height is left at that while
            // the width takes length.
            androidx.compose.ui.Modifier modifier = ComposeBridges.defaultMinSize(androidx.compose.ui.Modifier.Companion, length, Float.NaN);
            // No changed flags are passed; drawTooltip receives only the composer after its
            // arguments.
            ComposeBridges.drawTooltip($enabled, $onCheckedChange, modifier, $onClick, $timeoutMs, $currentScreen, title, $containerColor, contentColor, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
