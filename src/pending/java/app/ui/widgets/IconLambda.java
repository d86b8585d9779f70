/*
 * Restart lambda that re-invokes ComposeUtils.Icon with two int ids, a Function1, a modifier, a
 * String and a long, plus the Composer and two masks. The boxed int argument is dropped. $$changed
 * is sent with bit 0 set through ComposeUtils.updateChangedFlags, and $$default is sent unchanged.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import runtime.Composer;
import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconLambda extends LambdaBase implements Function2 {
    public final String $contentDescription;
    public final long $duration;
    public final Function1 $onClick;
    public final Modifier2 $padding;
    public final int $resId;
    public final int $secondResId;
    public final int $$changed;
    public final int $$default;

    /**
     * The first two ints go to $resId and $secondResId, and the last two become $$changed and
     * $$default; all four are ints, so their order matters.
     */
    public IconLambda(int i, int i2, Function1 function1, Modifier2 modifier2, String str, long j, int i3, int i4) {
        super(2);
        this.$resId = i;
        this.$secondResId = i2;
        this.$onClick = function1;
        this.$padding = modifier2;
        this.$contentDescription = str;
        this.$duration = j;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeUtils.Icon(this.$resId, this.$secondResId, this.$onClick, this.$padding, this.$contentDescription, this.$duration, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
