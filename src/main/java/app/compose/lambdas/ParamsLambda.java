/*
 * Stores the arguments for AccountScreensKt.PlaceholderRow: a Modifier, an index, a scale, a
 * duration and two int flag words. When invoked with a Composer it calls that composable again
 * with them unchanged.
 */
package app.compose.lambdas;

import app.article2.AccountScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ParamsLambda extends Lambda implements Function2 {
    public final Modifier state;
    public final int index;
    public final float scale;
    public final long duration;
    public final int changed;
    public final int extraFlags;

    public ParamsLambda(Modifier state, int i, float scale, long j, int i2, int i3) {
        super(2);
        this.state = state;
        this.index = i;
        this.scale = scale;
        this.duration = j;
        this.changed = i2;
        this.extraFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object num) {
        // The second argument must be a Number. Its int value is read and then dropped, so the
        // result depends only on the captured fields.
        Composer composer = (Composer) obj;
        ((Number) num).intValue();
        // Only the first flag word gets bit 0 set and goes through updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // extraFlags is passed as the last argument exactly as captured, without
        // updateChangedFlags.
        int i2 = extraFlags;
        AccountScreensKt
                .PlaceholderRow(state, index, scale, duration, composer, i, i2);
        return Unit.INSTANCE;
    }
}
