/*
 * Holds the arguments of a surface composable call and replays them as a two-argument lambda. The
 * constructor that is used sets variant. The one taking the modifier before the painter gives 0
 * and calls ThemedSurface; the one taking the painter first gives 1 and calls AlternateSurface.
 * Both calls receive the same argument list.
 */
package app.ui.compose;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import functions.ComposeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

import paint.PaintSource;

import runtime.ComposeContext;

import styles.SurfaceStyle;

import widgets.AlternateSurfaceKt;

public final class ThemedContentLambda extends LambdaBase implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final SurfaceStyle style;
    public final Modifier2 modifier;
    public final PaintSource painter;
    public final ComposeFunction3 content;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as
     * AlternateSurface.
     */
    public final int variant;

    /**
     * The overloads differ only in the order of Modifier2 and PaintSource, so the argument types
     * decide the variant; passing a modifier fifth and a painter sixth picks this one and gives
     * variant 0.
     */
    public ThemedContentLambda(long j, long j6, float f8, SurfaceStyle surfaceStyle, Modifier2 modifier2,
                               PaintSource paintSource, ComposeFunction3 composeFunction3, int i, int i4) {
        super(2);
        this.variant = 0;
        this.containerColor = j;
        this.contentColor = j6;
        this.elevation = f8;
        this.style = surfaceStyle;
        this.modifier = modifier2;
        this.painter = paintSource;
        this.content = composeFunction3;
        this.changedFlags = i;
        this.defaultFlags = i4;
    }

    /**
     * Painter fifth and modifier sixth give variant 1.
     */
    public ThemedContentLambda(long j, long j6, float f8, SurfaceStyle surfaceStyle, PaintSource paintSource,
                               Modifier2 modifier2, ComposeFunction3 composeFunction3, int i, int i4) {
        super(2);
        this.variant = 1;
        this.containerColor = j;
        this.contentColor = j6;
        this.elevation = f8;
        this.style = surfaceStyle;
        this.painter = paintSource;
        this.modifier = modifier2;
        this.content = composeFunction3;
        this.changedFlags = i;
        this.defaultFlags = i4;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        int i;
        switch (this.variant) {
            case 0:
                ComposeContext composer = (ComposeContext) arg1;
                i = ((Number) arg2).intValue();
                // Here elevation comes first and the flags come before the colors, an order that
                // differs from the constructor; changedFlags gets bit 0 forced on, so 4 becomes 5.
                ArticleComposablesKt.ThemedSurface(this.elevation,
                        ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags,
                        this.containerColor, this.contentColor, this.style, composer, this.modifier,
                        this.painter, this.content);
                break;
            default:
                ComposeContext composer2 = (ComposeContext) arg1;
                i = ((Number) arg2).intValue();
                AlternateSurfaceKt.AlternateSurface(this.elevation,
                        ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags,
                        this.containerColor, this.contentColor, this.style, composer2, this.modifier,
                        this.painter, this.content);
                break;
        }
        return Unit.INSTANCE;
    }
}
