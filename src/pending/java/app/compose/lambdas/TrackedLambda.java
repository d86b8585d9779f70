/*
 * Replays a call to CounterComposablesKt.AnimatedCounterText with the arguments captured at
 * construction, so a composition can run it again with the same inputs.
 */
package app.compose.lambdas;

import compose.Composer;

import counters.CounterComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import text.TextStyle;

import app.commenteditor.ComposeUtils;

public final class TrackedLambda extends Lambda implements Function2 {
    public final int changed;
    public final long trackColor;
    public final Function1 onValue;
    public final long thumbColor;
    public final Function0 onChange;
    public final long elevation;
    public final TextStyle shape;
    public final int flags;


    /**
     * The parameters follow the order the call in invoke uses, with the composer and flag values
     * added at the end; keep the two orders in step.
     */
    public TrackedLambda(long trackColor, long thumbColor, Function0 onChange, Function1 onValue, TextStyle shape, long elevation, int flags, int changed) {
        super(2);
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
        this.onChange = onChange;
        this.onValue = onValue;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        long trackColor = this.trackColor;
        long thumbColor = this.thumbColor;
        // The stored flags gain their lowest bit (value 1) before nextChangedFlags; for example, a
        // stored 6 becomes 7. The stored changed value goes through untouched as the last
        // argument.
        int changedFlags = ComposeUtils.nextChangedFlags(this.flags | 1);
        int changed = this.changed;

        CounterComposablesKt.AnimatedCounterText(trackColor, thumbColor, this.onChange, this.onValue, this.shape, this.elevation, composer, changedFlags, changed);
        return Unit.INSTANCE;
    }
}
