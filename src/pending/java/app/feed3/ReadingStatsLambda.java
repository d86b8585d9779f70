/*
 * Composable body with a single behavior: it redraws the reading-progress view from the stored
 * stats, count, duration, fraction and compact flag. It has no $id switch, and the int passed to
 * invoke is unboxed but discarded.
 */
package app.feed3;

import ai.zalvilix.wire.models.ReadingStats;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import article.ArticleComposablesKt;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadingStatsLambda extends LambdaBase implements Function2 {
    public final ReadingStats $stats;
    public final int $readCount;
    public final long $duration;
    public final float $progress;
    public final boolean $compact;
    public final int $changed;
    public final int $default;

    public ReadingStatsLambda(ReadingStats readingStats, int i6, long j4, float f6, boolean z5, int i7, int i8) {
        super(2);
        this.$stats = readingStats;
        this.$readCount = i6;
        this.$duration = j4;
        this.$progress = f6;
        this.$compact = z5;
        this.$changed = i7;
        this.$default = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Number) obj2).intValue();
        // The unboxing above still throws if the second argument is null or not a Number; $changed
        // ORed with 1, for example 6 to 7, goes through updateChangedFlags.
        ArticleComposablesKt.readingProgress(this.$stats, this.$readCount, this.$duration, this.$progress, this.$compact, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
