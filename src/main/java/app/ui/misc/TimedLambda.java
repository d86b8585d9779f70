/*
 * Restart lambda that re-invokes ArticleComposablesKt.FollowCounts with the two long bounds, the
 * two callbacks and the change mask captured at construction. The Composer comes from the first
 * invoke argument; the second argument is unboxed and discarded, so every re-run uses the stored
 * $$changed rather than the caller's value.
 */
package app.ui.misc;

import kotlin.jvm.internal.Lambda;
import app.ui2.ArticleComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedLambda extends Lambda implements Function2 {
    public final long $endTime;
    public final Function0 $onEnd;
    public final Function0 $onStart;
    public final long $startTime;
    public final int $$changed;

    public TimedLambda(long startTime, long endTime, Function0 onStart, Function0 onEnd, int i) {
        super(2);
        this.$startTime = startTime;
        this.$endTime = endTime;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed gets bit 0 set before updateChangedFlags rewrites it; e.g. a stored 6 is sent
        // as updateChangedFlags(7).
        ArticleComposablesKt.FollowCounts(this.$startTime, this.$endTime, this.$onStart, this.$onEnd, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
