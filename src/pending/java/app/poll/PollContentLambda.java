/*
 * Captures every argument of a TitledSection call: the text, its change, focus, blur and done
 * callbacks, a length limit, an enabled flag, a modifier, colors, a text style, two long values
 * and three flag words. Invoking it with a Composer replays CommentComposables.TitledSection with
 * those values in the order they were captured, so the section can be drawn again without its
 * caller.
 */
package app.poll;

import colors.ColorSpec;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.Modifier2;

import runtime.Composer;

import app.ui3.CommentComposables;

import text.TextStyle;

public final class PollContentLambda extends LambdaBase implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final int maxLength;
    public final Function0 onFocus;
    public final Function0 onBlur;
    public final Function0 onDone;
    public final boolean enabled;
    /**
     * Despite its name, this value is passed to TitledSection in the modifier position.
     */
    public final Modifier2 style;
    public final ColorSpec colors;
    /**
     * This long and timeout are passed through unchanged, one on each side of the text style.
     */
    public final long duration;
    public final TextStyle textStyle;
    public final long timeout;
    public final int flags1;
    public final int flags2;
    public final int flags3;

    public PollContentLambda(String str, Function1 function1, int i, Function0 function0, Function0 function02, Function0 function03, boolean z, Modifier2 modifier2, ColorSpec colorSpec, long j, TextStyle textStyle, long j2, int i2, int i3, int i4) {
        super(2);
        this.text = str;
        this.onTextChange = function1;
        this.maxLength = i;
        this.onFocus = function0;
        this.onBlur = function02;
        this.onDone = function03;
        this.enabled = z;
        this.style = modifier2;
        this.colors = colorSpec;
        this.duration = j;
        this.textStyle = textStyle;
        this.timeout = j2;
        this.flags1 = i2;
        this.flags2 = i3;
        this.flags3 = i4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        String str = this.text;
        Function1 function1 = this.onTextChange;
        int i = this.maxLength;
        Function0 function0 = this.onFocus;
        Function0 function02 = this.onBlur;
        Function0 function03 = this.onDone;
        boolean z = this.enabled;
        Modifier2 modifier2 = this.style;
        ColorSpec colorSpec = this.colors;
        long j = this.duration;
        TextStyle textStyle = this.textStyle;
        long j2 = this.timeout;
        int i2 = this.flags1;
        int i3 = this.flags2;
        int i4 = this.flags3;
        // The first flag word gets its lowest bit set before updateChangedFlags. The second passes
        // through updateChangedFlags as it is, and the third goes in raw.
        CommentComposables.TitledSection(str, function1, i, function0, function02, function03, z, modifier2, colorSpec, j, textStyle, j2, composer, ComposeUtils.updateChangedFlags(i2 | 1), ComposeUtils.updateChangedFlags(i3), i4);
        return Unit.INSTANCE;
    }
}
