/*
 * Renders one captured Article in one of two ways when it is called with a composer and an int of
 * changed bits. Variant 0 draws it with ArticleCard, and any other variant draws only its title,
 * obtained from ApiClient.getArticleTitle, through renderText. Both paths first check the changed
 * bits and the composer's skipping state, so a skippable call ends the group without drawing.
 */
package app.feed.article;

import ai.zalvilix.wire.models.Article;

import app.reading.ui.LambdaBase;

import app.ui2.ArticleComposablesKt;

import app.commenteditor.ComposeUtils;

import app.executor.ApiClient;

import app.runtime.ComposeDefaults;
import app.runtime.ComposeDefaultsKt;
import app.runtime.Composer;
import app.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleRowLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final Article article;

    /**
     * The variant comes straight from the caller, so any value other than 0 selects the title
     * path.
     */
    public ArticleRowLambda(int i, Article article) {
        super(2);
        this.variant = i;
        this.article = article;
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Nothing changed: let the composer skip this group.
                boolean bitsValid = (changed & 11) == 2;
                if (bitsValid) {
                    // Requires a ComposerImpl; any other Composer throws ClassCastException when
                    // the changed test passes.
                    ComposerImpl localConfiguration = (ComposerImpl) composer;
                    if (localConfiguration.isSkipping()) {
                        localConfiguration.skipToGroupEnd();
                        return;
                    }
                }
                ComposeDefaults composeDefaults = ComposeDefaultsKt.instance;
                // Only the article is captured, and the other ArticleCard arguments are constants,
                // so those inputs are the same on every call.
                ArticleComposablesKt.ArticleCard(this.article, null, false, composer, 0, 6);
                return;
            default:
                boolean bitsValid2 = (changed & 11) == 2;
                if (bitsValid2) {
                    ComposerImpl localConfiguration2 = (ComposerImpl) composer;
                    if (localConfiguration2.isSkipping()) {
                        localConfiguration2.skipToGroupEnd();
                        return;
                    }
                }
                ComposeDefaults composeDefaults2 = ComposeDefaultsKt.instance;
                // The title is looked up again on every render that is not skipped, not once at
                // construction.
                ComposeUtils.renderText(0, 0, 6, composer, null, ApiClient.getArticleTitle(this.article));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        int i = this.variant;
        Composer composer2 = (Composer) composer;
        switch (i) {
            case 0:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
