/*
 * Holds the arguments of one TitledContainer call so it can be replayed as a two-argument
 * composable lambda. invoke forwards the content, modifier, header and footer composables, the two
 * colors, the title style, the elevation, the surface style and the flags, along with the
 * composition context it receives.
 */
package app.ui.compose;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import functions.ComposeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

import runtime.ComposeContext;

import styles.SurfaceStyle;

import text.TypeStyle;

public final class CardContentLambda extends LambdaBase implements Function2 {
    public final Function2 content;

    public final Modifier2 modifier;

    public final ComposeFunction3 header;

    public final ComposeFunction3 footer;

    public final long containerColor;

    public final long contentColor;

    public final TypeStyle titleStyle;

    public final float elevation;

    public final SurfaceStyle style;

    public final int changedFlags;

    public final int flags;

    /**
     * Same-typed neighbours are positional: the first ComposeFunction3 becomes header and the
     * second footer, and the first long becomes containerColor and the second contentColor.
     */
    public CardContentLambda(Function2 function2, Modifier2 modifier2, ComposeFunction3 composeFunction3,
                             ComposeFunction3 composeFunction32, long j, long j6, TypeStyle typeStyle,
                             float f8, SurfaceStyle surfaceStyle, int i, int i4) {
        super(2);
        this.content = function2;
        this.modifier = modifier2;
        this.header = composeFunction3;
        this.footer = composeFunction32;
        this.containerColor = j;
        this.contentColor = j6;
        this.titleStyle = typeStyle;
        this.elevation = f8;
        this.style = surfaceStyle;
        this.changedFlags = i;
        this.flags = i4;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        ComposeContext composer = (ComposeContext) arg1;
        int intValue = ((Number) arg2).intValue();
        // changedFlags gets bit 0 forced on before updateChangedFlags, so 2 becomes 3; flags is
        // passed as it is.
        ArticleComposablesKt.TitledContainer(this.content, this.modifier, this.header, this.footer,
                this.containerColor, this.contentColor, this.titleStyle, this.elevation, this.style,
                composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
