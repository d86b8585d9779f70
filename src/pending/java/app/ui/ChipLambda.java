/*
 * Replays TooltipPopup.DrawTooltip with fourteen values captured at construction, plus the
 * composer and three flag words. The int passed on invoke is discarded, so recomposition always
 * uses the saved flags.
 */
package app.ui;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.badge.BadgeBoxScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda extends LambdaBase implements Function2 {

    public final boolean $checked;

    public final Function0 $onCheckedChange;

    public final int $$changed;

    public final int $$changed1;

    public final int $$default;

    public final Function0 $timeoutMs;

    public final long $currentScreen;

    public final BadgeBoxScope $onClick;

    public final app.modifier.Modifier2 $containerColor;

    public final long $contentColor;

    public final float $disabledColor;

    public final app.geometry.Shape shape;

    public final boolean enabled;

    public final app.function.ComposeFunction3 border;

    public final Function2 content;

    public final long label;

    public final float modifier;

    /**
     * Fields are filled in argument order but under unrelated names. $containerColor takes the
     * modifier, $timeoutMs the second Function0 and $onClick the BadgeBoxScope. $currentScreen,
     * $contentColor and label take the three longs, and $disabledColor and modifier take the two
     * floats.
     */
    public ChipLambda(boolean flag, Function0 function0, app.modifier.Modifier2 modifier1, Function0 function01, BadgeBoxScope badgeboxscope, long l, long l1, long l2, float f, float f1, app.geometry.Shape shape1, boolean flag1, app.function.ComposeFunction3 composefunction3, Function2 function2, int i, int j, int k) {
        $checked = flag;
        $onCheckedChange = function0;
        $containerColor = modifier1;
        $timeoutMs = function01;
        $onClick = badgeboxscope;
        $currentScreen = l;
        $contentColor = l1;
        label = l2;
        $disabledColor = f;
        modifier = f1;
        shape = shape1;
        enabled = flag1;
        border = composefunction3;
        content = function2;
        $$changed = i;
        $$changed1 = j;
        $$default = k;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        app.runtime.Composer composer = (app.runtime.Composer)obj;
        ((Number)obj1).intValue();
        // Only the first word has bit 0 forced, so 4 becomes 5. The second word goes through
        // updateChangedFlags without that bit, and $$default is passed raw.
        TooltipPopup.DrawTooltip($checked, $onCheckedChange, $containerColor, $timeoutMs, $onClick, $currentScreen, $contentColor, label, $disabledColor, modifier, shape, enabled, border, content, composer, ComposeUtils.updateChangedFlags($$changed | 1), ComposeUtils.updateChangedFlags($$changed1), $$default);
        return Unit.INSTANCE;
    }
}
