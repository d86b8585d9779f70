/*
 * Composable body that draws one string with one of eleven text renderers picked by $id: feed
 * text, text block, label, bullet item, caption, section title, hero section, comment caption,
 * plain text, title, or a fallback for any $id outside 0 to 9. Each renderer takes the same three
 * arguments in the same order: flags first, composer second, text last. The two-argument invoke
 * casts and unboxes, then delegates, and the int it unboxes is never read.
 */
package app.feed3;

import app.commenteditor.ComposeUtils;
import app.reading.ui.LambdaBase;
import app.reading.ui.ReadingComposablesKt;
import article.ArticleComposablesKt;
import comment.CommentComposables;
import h5.m_2;
import io.ktor.utils.io.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import render.ComposableRenderer;
import text.TextComposablesKt;

public final class TextContentLambda extends LambdaBase implements Function2 {
    public final int $id;
    public final String $text;
    public final int $changed;

    /**
     * The first int is the change flags and the second is $id; swapping them would pick a
     * different renderer.
     */
    public TextContentLambda(String str, int i6, int i7) {
        super(2);
        this.$id = i7;
        this.$text = str;
        this.$changed = i6;
    }

    /**
     * Every case does the same thing, so the result is Unit for any $id; a non-Number second
     * argument throws before anything is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * i6 is ignored in every branch; the flags come from $changed ORed with 1, so 0 becomes 1 and
     * 3 stays 3.
     */
    public final void invoke(m_2 composer, int i6) {
        switch (this.$id) {
            case 0:
                FeedComposablesKt.showText(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 1:
                ReadingComposablesKt.TextBlock(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 2:
                ComposableRenderer.renderLabel(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 3:
                CommentComposables.BulletItem(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 4:
                // Case 4 and case 7 both draw a caption but through different classes,
                // TextComposablesKt and CommentComposables, so changing one leaves the other as it
                // is.
                TextComposablesKt.CaptionText(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 5:
                TextComposablesKt.SectionTitle(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 6:
                ArticleComposablesKt.ShowHeroSection(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 7:
                CommentComposables.CaptionText(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 8:
                ComposeUtils.PlainText(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            case 9:
                ComposableRenderer.renderTitle(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
            // Covers 10 and above as well as negative $id values; for example, $id 12 reaches
            // o_2.q.
            default:
                o_2.q(ComposeUtils.updateChangedFlags(this.$changed | 1), composer, this.$text);
                return;
        }
    }
}
