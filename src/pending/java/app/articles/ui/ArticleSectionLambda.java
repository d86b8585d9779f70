/*
 * A single class stands in for four composable content lambdas. Each constructor captures the
 * arguments of one composable call and fixes kind, and render replays that call with the composer
 * it is given. The four Object slots are untyped, so each constructor stores its values in a
 * different order, and render casts them back according to kind. invoke unpacks the composer and
 * the changed flags and delegates to render for every kind. Kind 0 draws a title with subtitle, 1
 * renders a comment through the comments fragment, 2 draws an article summary card, and any other
 * value draws an article comment item.
 */
package app.articles.ui;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.ArticleComment;
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;

import app.comments.CommentActionHandler;
import app.feed.sections.ArticleComposablesKt;
import app.gallery.CommentComposables;
import app.reading.ui.LambdaBase;
import app.commenteditor.ComposeUtils;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uikit.Modifier2;
import uikit.TextStyle;

public final class ArticleSectionLambda extends LambdaBase implements Function2 {
    /**
     * Only the constructors set this, to a value from 0 to 3; render treats anything other than 0
     * to 2 as the comment-item call.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Forwarded unchanged as the plain int argument of the replayed call; its position among the
     * arguments differs by kind.
     */
    public final int sourceFlags;
    /**
     * The caller's changed flags; render ORs in 1 and passes the result through updateChangedFlags
     * before each call.
     */
    public final int changedBits;
    /**
     * Forwarded unchanged as the last argument of every replayed call.
     */
    public final int defaultFlags;

    /**
     * Kind 2: the article goes in primary, and the three callbacks go in secondary, tertiary and
     * quaternary in the order ArticleSummaryCard expects them.
     */
    public ArticleSectionLambda(Article article, Function0 function0, Function0 function1, Function0 function2, int i, int i2, int i3) {
        super(2);
        this.kind = 2;
        this.primary = article;
        this.secondary = function0;
        this.tertiary = function1;
        this.quaternary = function2;
        this.sourceFlags = i;
        this.changedBits = i2;
        this.defaultFlags = i3;
    }

    /**
     * The int argument is never read; the flags come from the captured changedBits. For example,
     * changedBits 6 becomes 7 before updateChangedFlags is applied.
     */
    public final void render(Composer composer, int i) {
        int i2 = this.kind;
        int i3 = this.changedBits;
        Object obj = this.tertiary;
        Object obj2 = this.primary;
        Object obj3 = this.quaternary;
        Object obj4 = this.secondary;
        // The kind selects which captured composable call to replay.
        switch (i2) {
            case 0:
                // For kind 0, tertiary holds the Modifier2 and secondary holds the second String,
                // matching how the String constructor filled the slots.
                ArticleComposablesKt.TitleWithSubtitle((String) obj2, (Modifier2) obj, (String) obj4, this.sourceFlags, (TextStyle) obj3, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
            case 1:
                ((ArticleCommentsFragment) obj2).renderComment((ArticleComment) obj4, (Function1) obj, this.sourceFlags, (Article) obj3, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
            case 2:
                app.inbox.ArticleComposablesKt.ArticleSummaryCard((Article) obj2, (Function0) obj4, (Function0) obj, (Function0) obj3, this.sourceFlags, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
            default:
                // For kind 3, primary is the String and quaternary is the handler, mirroring the
                // comment-item constructor's assignments.
                CommentComposables.ArticleCommentItem((ArticleComment) obj4, (CommentActionHandler) obj3, (String) obj2, (Modifier2) obj, this.sourceFlags, composer, ComposeUtils.updateChangedFlags(i3 | 1), this.defaultFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch performs the same cast and render call, then returns Unit, so the result
        // does not depend on kind.
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 3: the comment goes in secondary, the handler in quaternary, the String in primary and
     * the modifier in tertiary.
     */
    public ArticleSectionLambda(ArticleComment articleComment, CommentActionHandler commentActionHandler, String str, Modifier2 modifier2, int i, int i2, int i3) {
        super(2);
        this.kind = 3;
        this.secondary = articleComment;
        this.quaternary = commentActionHandler;
        this.primary = str;
        this.tertiary = modifier2;
        this.sourceFlags = i;
        this.changedBits = i2;
        this.defaultFlags = i3;
    }

    /**
     * Kind 1: the fragment is the receiver in primary, and the Article goes in quaternary even
     * though it comes after the int parameter here.
     */
    public ArticleSectionLambda(ArticleCommentsFragment articleCommentsFragment, ArticleComment articleComment, Function1 function1, int i, Article article, int i2, int i3) {
        super(2);
        this.kind = 1;
        this.primary = articleCommentsFragment;
        this.secondary = articleComment;
        this.tertiary = function1;
        this.sourceFlags = i;
        this.quaternary = article;
        this.changedBits = i2;
        this.defaultFlags = i3;
    }

    /**
     * Kind 0: the modifier goes in tertiary and the TextStyle in quaternary, so the render cast
     * for this kind must stay in step with these slots.
     */
    public ArticleSectionLambda(String str, Modifier2 modifier2, String str2, int i, TextStyle textStyle, int i2, int i3) {
        super(2);
        this.kind = 0;
        this.primary = str;
        this.tertiary = modifier2;
        this.secondary = str2;
        this.sourceFlags = i;
        this.quaternary = textStyle;
        this.changedBits = i2;
        this.defaultFlags = i3;
    }
}
