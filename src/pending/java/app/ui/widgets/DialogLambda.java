/*
 * Restart lambda that re-invokes ComposeUtils.Dialog with twenty captured arguments, followed by
 * the Composer and three masks. Constructor order and invoke order match field for field, so
 * Dialog receives the values as passed. invoke ignores its int and uses the stored masks instead.
 * It sets bit 0 on the first mask before both masks go through ComposeUtils.updateChangedFlags,
 * and the default mask is forwarded untouched.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import chipstyle.ChipElevation;
import chipstyle.TextLambda;
import runtime.Composer;
import modifier.Modifier2;
import text.TextStyle;
import chips.ChipBorder;
import chips.ChipColors;
import chips.ColorHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda extends LambdaBase implements Function2 {
    public final long $containerColor;
    public final boolean $content;
    public final ChipBorder $containerElevation;
    public final ChipElevation $containerShape;
    public final ColorHolder $dismissButton;
    public final Function1 $duration;
    public final long $elevation;
    public final int $equals;
    public final long $icon;
    public final ChipColors $textStyle;
    public final int $thickness;
    public final long $title;
    public final Modifier2 $visible;
    public final String $width;
    public final boolean $windowInsets;
    public final TextLambda $xenIcon;
    public final long $xenLightRed;
    public final TextStyle $xenPastItemHeight;
    public final Function1 $xenRecOffset;
    public final boolean $titleVisible;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Five long arguments (j through j5), three booleans, two plain ints and two Function1 values
     * share types, so position alone ties each to its Dialog parameter. E.g. j2 is stored in
     * $elevation and sent fifth. function1 lands in $xenRecOffset and function12 in $duration,
     * sent seventeenth and twentieth.
     */
    public DialogLambda(String str, Modifier2 modifier2, long j, boolean z, long j2, long j3, ChipColors chipColors, ColorHolder colorHolder, ChipBorder chipBorder, long j4, ChipElevation chipElevation, TextLambda textLambda, long j5, int i, boolean z2, int i2, Function1 function1, TextStyle textStyle, boolean z3, Function1 function12, int i3, int i4, int i5) {
        super(2);
        this.$width = str;
        this.$visible = modifier2;
        this.$containerColor = j;
        this.$content = z;
        this.$elevation = j2;
        this.$icon = j3;
        this.$textStyle = chipColors;
        this.$dismissButton = colorHolder;
        this.$containerElevation = chipBorder;
        this.$title = j4;
        this.$containerShape = chipElevation;
        this.$xenIcon = textLambda;
        this.$xenLightRed = j5;
        this.$equals = i;
        this.$windowInsets = z2;
        this.$thickness = i2;
        this.$xenRecOffset = function1;
        this.$xenPastItemHeight = textStyle;
        this.$titleVisible = z3;
        this.$duration = function12;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // E.g. stored masks 4, 0 and 7 reach Dialog as updateChangedFlags(5),
        // updateChangedFlags(0) and 7.
        ComposeUtils.Dialog(this.$width, this.$visible, this.$containerColor, this.$content, this.$elevation, this.$icon, this.$textStyle, this.$dismissButton, this.$containerElevation, this.$title, this.$containerShape, this.$xenIcon, this.$xenLightRed, this.$equals, this.$windowInsets, this.$thickness, this.$xenRecOffset, this.$xenPastItemHeight, this.$titleVisible, this.$duration, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
