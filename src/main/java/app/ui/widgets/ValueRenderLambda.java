/*
 * A Function2 that calls ComposableRenderer.renderLabel with a captured float, long and Modifier,
 * plus two flag words.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import app.render.ComposableRenderer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueRenderLambda extends Lambda implements Function2 {
    public final long $duration;
    public final Modifier $onClick;
    public final float style;
    public final int width;
    public final int height;

    public ValueRenderLambda(Modifier modifier2, long j, float f, int i, int i2) {
        super(2);
        this.$onClick = modifier2;
        this.$duration = j;
        this.style = f;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The argument order differs from the field order. The float comes first, then the flag
        // words, then the long and the Composer, and last the Modifier kept in $onClick. width
        // gets bit 0 set before updateChangedFlags.
        ComposableRenderer.renderLabel(this.style, RecomposeScopeImplKt.updateChangedFlags(this.width | 0x1), this.height, this.$duration, composer, this.$onClick);
        return Unit.INSTANCE;
    }
}
