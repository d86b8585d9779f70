/*
 * Composable body that draws a bar-like element from a fraction, a thickness, a long value and a
 * modifier, with $id choosing among a progress bar, a comment separator and a progress indicator.
 * All three renderers receive the same arguments in the same order, so only $id differs between
 * variants. The int passed to invoke is dropped.
 */
package app.feed3;

import app.commenteditor.ComposeUtils;
import app.executor.ApiClient;
import app.reading.ui.LambdaBase;
import article.ArticleComposablesKt;
import comment.CommentComposables;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;

public final class MetricsLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final float $percentage;
    public final long $padding;
    public final Modifier2 $modifier;
    public final float $thickness;
    public final int $changed;
    public final int $default;

    /**
     * Fixes $id to 0; the float comes first here, unlike the other constructor, which starts with
     * the modifier and takes $id from its last argument.
     */
    public MetricsLambda(float f6, long j4, Modifier2 modifier2, float f7, int i6, int i7) {
        super(2);
        this.$id = 0;
        this.$percentage = f6;
        this.$padding = j4;
        this.$modifier = modifier2;
        this.$thickness = f7;
        this.$changed = i6;
        this.$default = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(m_2 composer, int i6) {
        switch (this.$id) {
            case 0: {
                float f6 = this.$percentage;
                long j4 = this.$padding;
                Modifier2 modifier2 = this.$modifier;
                // $changed ORed with 1 goes through updateChangedFlags, for example 2 becomes 3,
                // while $default passes unchanged; the other branches do the same.
                ArticleComposablesKt.progressBar(f6, this.$thickness, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default, j4, composer, modifier2);
                return;
            }
            case 1: {
                Modifier2 modifier2 = this.$modifier;
                long j4 = this.$padding;
                CommentComposables.separator(this.$percentage, this.$thickness, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default, j4, composer, modifier2);
                return;
            }
            // Any $id other than 0 and 1 draws the progress indicator.
            default: {
                Modifier2 modifier2 = this.$modifier;
                long j4 = this.$padding;
                ApiClient.progressIndicator(this.$percentage, this.$thickness, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$default, j4, composer, modifier2);
                return;
            }
        }
    }

    /**
     * Meant for $id 1 and above, though a 0 passed here also gives the progress bar.
     */
    public MetricsLambda(Modifier2 modifier2, long j4, float f6, float f7, int i6, int i7, int i8) {
        super(2);
        this.$id = i8;
        this.$modifier = modifier2;
        this.$padding = j4;
        this.$percentage = f6;
        this.$thickness = f7;
        this.$changed = i6;
        this.$default = i7;
    }
}
