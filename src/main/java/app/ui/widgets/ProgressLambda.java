/*
 * Restart lambda that re-invokes AvatarComponents.IconBadge with a stored modifier, a float, two
 * longs, and the change and default masks. The Composer argument is forwarded, and the int
 * argument is unboxed and dropped.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda extends Lambda implements Function2 {
    public final long $endColor;
    public final Modifier $progressState;
    public final float $strokeWidth;
    public final long $startColor;
    public final int $$changed;
    public final int $$default;

    public ProgressLambda(Modifier modifier2, float f, long j, long j2, int i, int i2) {
        super(2);
        this.$progressState = modifier2;
        this.$strokeWidth = f;
        this.$startColor = j;
        this.$endColor = j2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed gets bit 0 set before updateChangedFlags, and $$default passes unchanged; e.g.
        // a stored changed value of 4 is sent as updateChangedFlags(5).
        AvatarComponents.IconBadge(this.$progressState, this.$strokeWidth, this.$startColor, this.$endColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
