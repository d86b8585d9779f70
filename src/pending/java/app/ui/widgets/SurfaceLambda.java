/*
 * Restart lambda that re-invokes ComposableRenderer.Surface with a CommentState, a Function1, a
 * Function2 content slot, a modifier, a TextStyle and two longs, then the Composer and two masks.
 * The incoming int is unboxed and dropped.
 */
package app.ui.widgets;

import app.reading.ui.LambdaBase;
import app.commenteditor.ComposeUtils;
import input.CommentState;
import runtime.Composer;
import surface.ComposableRenderer;
import modifier.Modifier2;
import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda extends LambdaBase implements Function2 {
    public final CommentState $color;
    public final Function2 $content;
    public final TextStyle $style;
    public final long $secondaryColor;
    public final long $contentColor;
    public final Modifier2 $modifier;
    public final Function1 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * The longs j and j2 go to $contentColor and $secondaryColor and reach Surface sixth and
     * seventh. Swapping them at a call site still compiles.
     */
    public SurfaceLambda(CommentState commentState, Function1 function1, Function2 function2, Modifier2 modifier2, TextStyle textStyle, long j, long j2, int i, int i2) {
        super(2);
        this.$color = commentState;
        this.$onClick = function1;
        this.$content = function2;
        this.$modifier = modifier2;
        this.$style = textStyle;
        this.$contentColor = j;
        this.$secondaryColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed is sent with bit 0 set through ComposeUtils.updateChangedFlags, and $$default
        // is passed unchanged; e.g. stored 0 and 3 arrive as updateChangedFlags(1) and 3.
        ComposableRenderer.Surface(this.$color, this.$onClick, this.$content, this.$modifier, this.$style, this.$contentColor, this.$secondaryColor, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
