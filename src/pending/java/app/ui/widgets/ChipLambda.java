/*
 * Restart lambda that re-invokes ComposeUtils.Chip with seventeen captured arguments, then the
 * Composer and three masks. Fields are filled in constructor order and read back in that same
 * order, so Chip receives the arguments exactly as given. The incoming int is unboxed and
 * discarded. The first mask gets bit 0 set, both masks pass through
 * ComposeUtils.updateChangedFlags, and $$default is forwarded as is.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import chipstyle.ChipElevation;
import chipstyle.TextLambda;
import runtime.Composer;
import modifier.Modifier2;
import text.AnnotatedText2;
import text.TextStyle;
import chips.ChipBorder;
import chips.ChipColors;
import chips.ColorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipLambda extends LambdaBase implements Function2 {
    public final ChipElevation $border;
    public final ColorHolder $enabled;
    public final TextLambda $padding;
    public final ChipBorder $shape;
    public final long $textStyle;
    public final ChipColors $trailing;
    public final long $width;
    public final long $extraWidth;
    public final AnnotatedText2 $tooltipState;
    public final Modifier2 $modifier;
    public final long $height;
    public final int $length;
    public final boolean $recomposeScope;
    public final int $easing;
    public final Function1 $heightCallback;
    public final TextStyle $thickness;
    public final Function1 $reverse;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The four long arguments j, j2, j3 and j4 go to $width, $height, $textStyle and $extraWidth.
     * Because they share a type, swapping two at a call site compiles without error, and only
     * position ties each to its Chip parameter. The same holds for i and i2, stored in $length and
     * $easing, and for the two Function1 arguments.
     */
    public ChipLambda(AnnotatedText2 annotatedText2, Modifier2 modifier2, long j, long j2, ChipColors chipColors, ColorHolder colorHolder, ChipBorder chipBorder, long j3, ChipElevation chipElevation, TextLambda textLambda, long j4, int i, boolean z, int i2, Function1 function1, TextStyle textStyle, Function1 function12, int i3, int i4, int i5) {
        super(2);
        this.$tooltipState = annotatedText2;
        this.$modifier = modifier2;
        this.$width = j;
        this.$height = j2;
        this.$trailing = chipColors;
        this.$enabled = colorHolder;
        this.$shape = chipBorder;
        this.$textStyle = j3;
        this.$border = chipElevation;
        this.$padding = textLambda;
        this.$extraWidth = j4;
        this.$length = i;
        this.$recomposeScope = z;
        this.$easing = i2;
        this.$heightCallback = function1;
        this.$thickness = textStyle;
        this.$reverse = function12;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The trailing three ints have separate roles: i3 becomes the first mask with bit 0 set,
        // i4 the second mask, and i5 the default mask. E.g. i3 = 0 reaches Chip as
        // updateChangedFlags(1).
        ComposeUtils.Chip(this.$tooltipState, this.$modifier, this.$width, this.$height, this.$trailing, this.$enabled, this.$shape, this.$textStyle, this.$border, this.$padding, this.$extraWidth, this.$length, this.$recomposeScope, this.$easing, this.$heightCallback, this.$thickness, this.$reverse, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
