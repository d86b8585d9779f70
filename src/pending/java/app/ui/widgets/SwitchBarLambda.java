/*
 * Restart lambda that re-invokes ArticleComposablesKt.TextInputField with nineteen captured
 * arguments, then the Composer and three masks. Fields are assigned in constructor order, and
 * invoke reads them back in that same order, so TextInputField receives the arguments as passed.
 * The incoming int is ignored. The first mask gets bit 0 set, both masks go through
 * ComposeUtils.updateChangedFlags, and the default mask is forwarded raw.
 */
package app.ui.widgets;

import input.SwitchBarColors;
import app.commenteditor.ComposeUtils;
import app.feed.sections.ComponentActions;
import app.feed.sections.ComponentStyle;
import app.reading.ui.LambdaBase;
import app.ui2.ArticleComposablesKt;
import runtime.Composer;
import form.FormOptions;
import modifier.Modifier2;
import text.TextStyle;
import slots.ContentSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchBarLambda extends LambdaBase implements Function2 {
    public final SwitchBarColors $border;
    public final long $color;
    public final ComponentActions $colors;
    public final boolean $confirmEnabled;
    public final boolean $dismissEnabled;
    public final int $duration;
    public final Function2 $elevation;
    public final FormOptions $formOptions;
    public final boolean $modifier;
    public final ComponentStyle $offset;
    public final Function1 $onTextChange;
    public final ContentSlot $overrideOnBackPressed;
    public final boolean $shape;
    public final Function2 $text;
    public final TextStyle $textStyle;
    public final boolean $title;
    public final String $titleText;
    public final Modifier2 $visible;
    public final boolean $windowInsets;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Six boolean arguments (z to z6) and two Function2 slots share types, so only position ties
     * each to its TextInputField parameter. E.g. z3 is stored in $modifier and sent sixth, while
     * z6 lands in $confirmEnabled and is sent last before the Composer. function2 goes to
     * $elevation (seventh) and function22 to $text (eighth).
     */
    public SwitchBarLambda(String str, Function1 function1, Modifier2 modifier2, boolean z, boolean z2, boolean z3, Function2 function2, Function2 function22, boolean z4, SwitchBarColors switchBarColors, ComponentStyle componentStyle, ComponentActions componentActions, boolean z5, int i, FormOptions formOptions, TextStyle textStyle, long j, ContentSlot contentSlot, boolean z6, int i2, int i3, int i4) {
        super(2);
        this.$titleText = str;
        this.$onTextChange = function1;
        this.$visible = modifier2;
        this.$title = z;
        this.$dismissEnabled = z2;
        this.$modifier = z3;
        this.$elevation = function2;
        this.$text = function22;
        this.$windowInsets = z4;
        this.$border = switchBarColors;
        this.$offset = componentStyle;
        this.$colors = componentActions;
        this.$shape = z5;
        this.$duration = i;
        this.$formOptions = formOptions;
        this.$textStyle = textStyle;
        this.$color = j;
        this.$overrideOnBackPressed = contentSlot;
        this.$confirmEnabled = z6;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // E.g. stored masks 2, 16 and 5 reach TextInputField as updateChangedFlags(3),
        // updateChangedFlags(16) and 5.
        ArticleComposablesKt.TextInputField(this.$titleText, this.$onTextChange, this.$visible, this.$title, this.$dismissEnabled, this.$modifier, this.$elevation, this.$text, this.$windowInsets, this.$border, this.$offset, this.$colors, this.$shape, this.$duration, this.$formOptions, this.$textStyle, this.$color, this.$overrideOnBackPressed, this.$confirmEnabled, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
