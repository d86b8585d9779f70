/*
 * Restart lambda that re-calls one of two members of a held MentionDivider with a modifier, a
 * width and a long duration. $type 0 calls showDivider and any other value calls showSpacer. Here
 * the caller chooses $type through the last constructor argument. The boxed invoke unboxes its int
 * and forwards to the typed invoke in both cases.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ColumnLambda extends Lambda implements Function2 {
    public final long $duration;
    public final Modifier $modifier;
    public final float $width;
    public final MentionDivider $divider;
    public final int $$changed;
    public final int $$changed1;
    public final int $type;

    /**
     * i3 selects the method, e.g. passing 1 or 5 both lead to showSpacer. i and i2 are the two
     * change masks.
     */
    public ColumnLambda(MentionDivider mentionDivider, Modifier modifier2, float f, long j, int i, int i2, int i3) {
        super(2);
        this.$type = i3;
        this.$divider = mentionDivider;
        this.$modifier = modifier2;
        this.$width = f;
        this.$duration = j;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * The changed argument is ignored. The stored $$changed is forwarded with bit 0 set through
     * updateChangedFlags, and $$changed1 is passed as stored.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.$type) {
            case 0:
                this.$divider.showDivider(this.$modifier, this.$width, this.$duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return;
            default:
                this.$divider.showSpacer(this.$modifier, this.$width, this.$duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
