/*
 * Replays one of three composable calls that take the same five values, chosen by mode. Mode 0
 * calls drawTrainingNudge, mode 1 calls ComposableRenderer.render, and any other mode calls
 * SelectableIcon. Each call receives, in this order, the flag word with its lowest bit set and
 * passed through updateChangedFlags, then the second int, the Composer, the modifier and the
 * enabled flag.
 */
package velrera;

import app.usercontent.ImageCarouselKt;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import modifiers.Modifier2;

import rendering.ComposableRenderer;

import runtime.Composer;

import app.ui3.CommentComposables;

public final class VelreRaContentLambda extends LambdaBase implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Modifier2 style;
    public final int flags;
    /**
     * Passed as the second int argument; nothing here treats it as a size.
     */
    public final int size;

    public VelreRaContentLambda(boolean z, Modifier2 modifier2, int i, int i2, int i3) {
        super(2);
        this.mode = i3;
        this.enabled = z;
        this.style = modifier2;
        this.flags = i;
        this.size = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The unboxed int is passed to render but is not used there.
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Modes beyond 1, such as 2 or -1, all reach SelectableIcon.
        switch (this.mode) {
            case 0:
                boolean z = this.enabled;
                Modifier2 modifier2 = this.style;
                int i2 = this.flags;
                int i3 = this.size;
                CommentComposables.drawTrainingNudge(ComposeUtils.updateChangedFlags(i2 | 1), i3, composer, modifier2, z);
                return;
            case 1:
                boolean z2 = this.enabled;
                Modifier2 modifier22 = this.style;
                int i4 = this.flags;
                int i5 = this.size;
                ComposableRenderer.render(ComposeUtils.updateChangedFlags(i4 | 1), i5, composer, modifier22, z2);
                return;
            default:
                boolean z3 = this.enabled;
                Modifier2 modifier23 = this.style;
                int i6 = this.flags;
                int i7 = this.size;
                ImageCarouselKt.SelectableIcon(ComposeUtils.updateChangedFlags(i6 | 1), i7, composer, modifier23, z3);
                return;
        }
    }
}
