/*
 * Holds the arguments of one avatarWithDropdown call so it can be replayed as a two-argument
 * composable lambda. The arguments are the modifier, container color, shape, elevation and click
 * callback, plus the composition context passed to invoke.
 */
package app.devsettings.ui;

import app.article2.AccountScreensKt;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import graphics.SurfaceShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

import runtime.ComposeContext;

public final class ScaffoldContentLambda extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    /**
     * A long passed to avatarWithDropdown as it is.
     */
    public final long containerColor;
    public final SurfaceShape shape;
    public final float elevation;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters map one to one onto the fields in declaration order.
     */
    public ScaffoldContentLambda(Modifier2 modifier, long containerColor, SurfaceShape shape,
                                 float elevation, Function0 onClick,
                                 int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.shape = shape;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object arg1, Object changed) {
        ComposeContext composer = (ComposeContext) arg1;
        int i = ((Number) changed).intValue();
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so 8 becomes 9;
        // defaultFlags goes through unchanged.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        AccountScreensKt.avatarWithDropdown(this.modifier, this.containerColor,
                this.shape, this.elevation, this.onClick, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }

}
