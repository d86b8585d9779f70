/*
 * Composable body that draws a long value with a string, as a shield label when $id is 0 and as a
 * labeled value otherwise. Its invoke switches on $id twice, outer and inner, and both outer
 * branches hold the same inner switch, so only the inner choice matters.
 */
package app.feed3;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import article.ArticleComposablesKt;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final long $iconColor;
    public final String $labelColor;
    public final int $changed;

    /**
     * Argument order is string, flags, $id, then the long; for example, TextLambda(s, 6, 1, c)
     * draws labeledValue(c, s) with flags built from 7.
     */
    public TextLambda(String str, int i6, int i7, long j4) {
        super(2);
        this.$id = i7;
        this.$iconColor = j4;
        this.$labelColor = str;
        this.$changed = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals first and read by whichever branch runs; the unboxed int is
        // discarded.
        int changed = this.$changed;
        long j4 = this.$iconColor;
        String str = this.$labelColor;
        int id = this.$id;
        switch (id) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Number) obj2).intValue();
                switch (id) {
                    case 0:
                        // The long comes before the string here, even though the constructor takes
                        // the string first.
                        ArticleComposablesKt.ShieldLabel(j4, str, composer, ComposeUtils.updateChangedFlags(changed | 1));
                        break;
                    default:
                        AccountScreensKt.labeledValue(j4, str, composer, ComposeUtils.updateChangedFlags(changed | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) obj;
                ((Number) obj2).intValue();
                switch (id) {
                    case 0:
                        ArticleComposablesKt.ShieldLabel(j4, str, composer, ComposeUtils.updateChangedFlags(changed | 1));
                        break;
                    default:
                        AccountScreensKt.labeledValue(j4, str, composer, ComposeUtils.updateChangedFlags(changed | 1));
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
