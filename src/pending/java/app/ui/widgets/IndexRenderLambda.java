/*
 * A Function2 that passes four captured ints, a boolean and a Function0 to ComposeUtils.quadItem,
 * together with the Composer.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexRenderLambda extends LambdaBase implements Function2 {
    public final boolean $enabled;
    public final int $left;
    public final Function0 $onClick;
    public final int $right;
    public final int style;
    public final int textStyle;
    public final int width;
    public final int height;

    public IndexRenderLambda(int i, int i2, int i3, int i4, boolean z, Function0 function0, int i5, int i6) {
        super(2);
        this.$left = i;
        this.style = i2;
        this.textStyle = i3;
        this.$right = i4;
        this.$enabled = z;
        this.$onClick = function0;
        this.width = i5;
        this.height = i6;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The ints reach quadItem in constructor order: $left, style, textStyle, $right. width is
        // the flag word that gets bit 0 set before changedFlags, and height is passed through
        // unchanged.
        ComposeUtils.quadItem(this.$left, this.style, this.textStyle, this.$right, this.$enabled, this.$onClick, composer, ComposeUtils.changedFlags(this.width | 0x1), this.height);
        return Unit.INSTANCE;
    }
}
