/*
 * Stores reading stats, a reading level and two int words, and redraws one of two AccountScreensKt
 * composables with them. The choice is made by a kind value fixed at construction. The generic
 * Function2 entry unboxes its arguments into a typed overload, which picks the target.
 */
package app.compose.lambdas;

import ai.zalvilix.wire.models.ReadingLevel;
import ai.zalvilix.wire.models.ReadingStats;

import app.article2.AccountScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadingStatsLambda extends Lambda implements Function2 {
    public final int kind;
    public final ReadingStats stats;
    public final ReadingLevel level;
    public final int flags;
    public final int style;

    public ReadingStatsLambda(ReadingStats readingStats, ReadingLevel readingLevel, int i, int i2, int i3) {
        super(2);
        // The kind is the constructor's last argument, even though it is the first field. For
        // example, new ReadingStatsLambda(s, l, 4, 0, 1) gives flags 4, style 0 and kind 1.
        this.kind = i3;
        this.stats = readingStats;
        this.level = readingLevel;
        this.flags = i;
        this.style = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // Casts the first argument to Composer and unboxes the second. A different type there
        // throws ClassCastException before anything is drawn.
        invoke((androidx.compose.runtime.Composer)composer,((Number)num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // Only kind 0 selects ReadingStatsSection. Every other value, negative ones included, goes
        // to ReadingStatsWindow.
        switch (kind) {
            case 0:
                // Both branches set bit 0 on flags before updateChangedFlags. The style value is
                // passed unchanged as the last argument.
                AccountScreensKt.ReadingStatsSection(stats, level, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), style);
                break;
            default:
                AccountScreensKt.ReadingStatsWindow(stats, level, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), style);
                break;
        }
    }
}
