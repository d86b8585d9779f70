/*
 * A Function2 that passes eleven captured values to ComposeUtils.textContentBody, together with
 * the Composer and three int words: a string, a Function0, a modifier, two booleans, a Painter, a
 * TextStyleSpec, a long, an IconSource, a ShapeSpec and a BadgeBoxScope.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.graphics.Painter;
import app.reading.ui.LambdaBase;
import app.runtime.Composer;
import app.ui.content.ShapeSpec;
import app.ui.layout.BadgeBoxScope;
import app.ui.modifier.Modifier2;
import app.ui.state.IconSource;
import app.ui.style.TextStyleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda extends LambdaBase implements Function2 {
    public final boolean $checked;
    public final Painter $colors;
    public final String $content;
    public final long $duration;
    public final boolean $enabled;
    public final Function0 $icon;
    public final BadgeBoxScope $onClick;
    public final int $shape;
    public final ShapeSpec $style;
    public final Modifier2 $text;
    public final TextStyleSpec $textStyle;
    public final int $width;
    /**
     * style holds the IconSource and $style the ShapeSpec; both are passed, in that order, after
     * $duration.
     */
    public final IconSource style;
    public final int textStyle;

    /**
     * The three trailing ints land in $width, textStyle and $shape, in that order.
     */
    public TextContentLambda(String str, Function0 function0, Modifier2 modifier2, boolean z, boolean z2, Painter painter, TextStyleSpec textStyleSpec, long j, IconSource iconSource, ShapeSpec shapeSpec, BadgeBoxScope badgeBoxScope, int i, int i2, int i3) {
        super(2);
        this.$content = str;
        this.$icon = function0;
        this.$text = modifier2;
        this.$enabled = z;
        this.$checked = z2;
        this.$colors = painter;
        this.$textStyle = textStyleSpec;
        this.$duration = j;
        this.style = iconSource;
        this.$style = shapeSpec;
        this.$onClick = badgeBoxScope;
        this.$width = i;
        this.textStyle = i2;
        this.$shape = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Two words go through changedFlags here: $width with bit 0 set and textStyle as given.
        // $shape is passed raw as the final argument.
        ComposeUtils.textContentBody(this.$content, this.$icon, this.$text, this.$enabled, this.$checked, this.$colors, this.$textStyle, this.$duration, this.style, this.$style, this.$onClick, composer, ComposeUtils.changedFlags(this.$width | 0x1), ComposeUtils.changedFlags(this.textStyle), this.$shape);
        return Unit.INSTANCE;
    }
}
