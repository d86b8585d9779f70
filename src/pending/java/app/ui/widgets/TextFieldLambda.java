/*
 * Restart lambda that re-invokes ComposeUtils.TextField with sixteen captured arguments, then the
 * Composer and three masks. Each field is read back in the order the constructor wrote it, so
 * TextField receives its arguments in constructor order. The boxed int is unboxed and discarded.
 * The first mask gets bit 0 set, both masks go through ComposeUtils.updateChangedFlags, and the
 * default mask is passed as stored.
 */
package app.ui.widgets;

import input.CommentState;
import app.commenteditor.ComposeUtils;
import app.feed.sections.ComponentActions;
import app.feed.sections.ComponentStyle;
import app.reading.ui.LambdaBase;
import composables.ComposeFunction3;
import runtime.Composer;
import modifier.Modifier2;
import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda extends LambdaBase implements Function2 {
    public final TextStyle $colors;
    public final boolean $enabled;
    public final long $fontSize;
    public final ComponentActions $keyboardActions;
    public final ComponentStyle $keyboardOptions;
    public final int $maxLines;
    public final Function1 $onClick;
    public final Function1 $onValueChange;
    public final Function2 $placeholder;
    public final Function2 $prefix;
    public final ComposeFunction3 $shape;
    public final boolean $singleLine;
    public final Modifier2 $textStyle;
    public final String $value;
    public final TextStyle $visualTransformation;
    public final CommentState $state;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Some arguments share types, so swapping them compiles without error. textStyle goes to
     * $colors (sent sixth) and textStyle2 to $visualTransformation (sent eighth). function2 goes
     * to $placeholder and function22 to $prefix, and the two Function1 arguments go to
     * $onValueChange and $onClick.
     */
    public TextFieldLambda(CommentState commentState, Function1 function1, String str, Modifier2 modifier2, boolean z, TextStyle textStyle, long j, TextStyle textStyle2, Function2 function2, Function2 function22, ComponentStyle componentStyle, ComponentActions componentActions, boolean z2, int i, Function1 function12, ComposeFunction3 composeFunction3, int i2, int i3, int i4) {
        super(2);
        this.$state = commentState;
        this.$onValueChange = function1;
        this.$value = str;
        this.$textStyle = modifier2;
        this.$singleLine = z;
        this.$colors = textStyle;
        this.$fontSize = j;
        this.$visualTransformation = textStyle2;
        this.$placeholder = function2;
        this.$prefix = function22;
        this.$keyboardOptions = componentStyle;
        this.$keyboardActions = componentActions;
        this.$enabled = z2;
        this.$maxLines = i;
        this.$onClick = function12;
        this.$shape = composeFunction3;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // E.g. stored masks 0, 0 and 3 reach TextField as updateChangedFlags(1),
        // updateChangedFlags(0) and 3.
        ComposeUtils.TextField(this.$state, this.$onValueChange, this.$value, this.$textStyle, this.$singleLine, this.$colors, this.$fontSize, this.$visualTransformation, this.$placeholder, this.$prefix, this.$keyboardOptions, this.$keyboardActions, this.$enabled, this.$maxLines, this.$onClick, this.$shape, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
