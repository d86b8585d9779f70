/*
 * Composable body bound to one label and one callback, where $id picks which of three renderers
 * draws them: the highlights section, a label button, or a clickable chip. The two-argument invoke
 * casts the composer and unboxes the int, then delegates to the typed invoke. The typed invoke
 * ignores that int and passes flags derived from the stored $changed instead.
 */
package app.feed3;

import app.commenteditor.ComposeUtils;
import app.executor.ApiClient;
import app.reading.ui.LambdaBase;
import article.ArticleComposablesKt;
import components.ChipComposablesKt;
import h5.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final String $label;
    public final Function1 $onAction;
    public final int $changed;

    public ActionContentLambda(String str, Function1 function1, int i6, int i7) {
        super(2);
        this.$id = i7;
        this.$label = str;
        this.$onAction = function1;
        this.$changed = i6;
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
            case 0:
                // ORing with 1 sets the lowest bit whatever $changed holds, so 4 becomes 5 before
                // ComposeUtils.updateChangedFlags sees it; the other branches do the same.
                ArticleComposablesKt.HighlightsSection(this.$label, this.$onAction, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                return;
            case 1:
                ApiClient.LabelButton(this.$label, this.$onAction, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                return;
            // Any $id other than 0 or 1 lands here.
            default:
                ChipComposablesKt.clickableChip(this.$label, this.$onAction, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                return;
        }
    }
}
