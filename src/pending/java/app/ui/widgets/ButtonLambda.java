/*
 * Restart lambda that re-invokes ClickableTextKt.ClickableText with thirteen captured arguments,
 * then the Composer and three masks. It extends LambdaBase with arity 2. The Composer comes from
 * the first invoke argument, and the second argument is unboxed and dropped. Both change masks go
 * through ComposeUtils.updateChangedFlags, only the first with bit 0 set, and the default mask is
 * passed raw.
 */
package app.ui.widgets;

import painter.Painter;
import app.commenteditor.ComposeUtils;
import app.ui.content.ButtonColors;
import runtime.Composer;
import style.ColorStyle;
import badge.BadgeBoxScope;
import modifier.Modifier2;
import text.TextStyle;
import slots.BorderStroke;
import slots.ContentSlot;

import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda extends LambdaBase implements Function2 {
    public final ColorStyle $border;
    public final TextStyle $colors;
    public final Painter $content;
    public final BadgeBoxScope $enabled;
    public final boolean $modifier;
    public final boolean $onClick;
    public final ButtonColors $selected;
    public final float $shape;
    public final ContentSlot $text;
    public final Function0 $textStyle;
    public final BorderStroke $weight;
    public final String $label;
    public final Modifier2 $layoutModifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * invoke reads the fields back in this constructor's argument order, so ClickableText receives
     * the arguments exactly as given here. E.g. the boolean z lands in $modifier and is sent
     * fourth, and the float f lands in $shape and is sent thirteenth.
     */
    public ButtonLambda(String str, Function0 function0, Modifier2 modifier2, boolean z, boolean z2, Painter painter, BorderStroke borderStroke, TextStyle textStyle, ButtonColors buttonColors, ColorStyle colorStyle, BadgeBoxScope badgeBoxScope, ContentSlot contentSlot, float f, int i, int i2, int i3) {
        super(2);
        this.$label = str;
        this.$textStyle = function0;
        this.$layoutModifier = modifier2;
        this.$modifier = z;
        this.$onClick = z2;
        this.$content = painter;
        this.$weight = borderStroke;
        this.$colors = textStyle;
        this.$selected = buttonColors;
        this.$border = colorStyle;
        this.$enabled = badgeBoxScope;
        this.$text = contentSlot;
        this.$shape = f;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a runtime Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed1 goes through updateChangedFlags without the extra bit; e.g. stored masks 0, 8
        // and 2 reach ClickableText as updateChangedFlags(1), updateChangedFlags(8) and 2.
        ClickableTextKt.ClickableText(this.$label, this.$textStyle, this.$layoutModifier, this.$modifier, this.$onClick, this.$content, this.$weight, this.$colors, this.$selected, this.$border, this.$enabled, this.$text, this.$shape, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
