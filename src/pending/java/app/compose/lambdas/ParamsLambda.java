package app.compose.lambdas;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;

import h5.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s5.Modifier2;

/**
 * Replays PlaceholderRow with the captured arguments. Only changed gets the low bit and
 * updateChangedFlags; extraFlags is passed as stored.
 */
public final class ParamsLambda extends LambdaBase implements Function2 {
    public final Modifier2 state;
    public final int index;
    public final float scale;
    public final long duration;
    public final int changed;
    public final int extraFlags;

    public ParamsLambda(Modifier2 state, int i, float scale, long j, int i2, int i3) {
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
        Composer composer = (h5.Composer) obj;
        ((Number) num).intValue();
        int i = ComposeUtils.updateChangedFlags(changed | 1);
        int i2 = extraFlags;
        AccountScreensKt
                .PlaceholderRow(state, index, scale, duration, composer, i, i2);
        return Unit.INSTANCE;
    }
}
