/*
 * Holds a boolean, a long and an int flag value, and when Compose calls it with a Composer it
 * passes them to AccountScreensKt.verifiedBadge so the badge can be redrawn with the same inputs.
 */
package app.compose.lambdas;

import app.article2.AccountScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final long id;
    public final int flags;

    public BooleanLambda(long j, int i, boolean z) {
        super(2);
        this.enabled = z;
        this.id = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before they go through updateChangedFlags, and the
        // result is passed on as the changed-flags argument. The incoming Int is read but plays no
        // part in the call.
        int i_updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AccountScreensKt.verifiedBadge(enabled, id, composer, i_updated);
        return Unit.INSTANCE;
    }
}
