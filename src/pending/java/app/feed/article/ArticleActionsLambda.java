/*
 * Replays one of three renderers into the current composition, using arguments captured at
 * construction, when it is called with a composer and an int of changed bits. Each constructor
 * fixes variant to 0, 1 or 2 and stores its arguments in the shared slots primary, secondary,
 * flagA, flagB, flags and bits, so what each slot holds depends on the variant. invoke unboxes the
 * int and calls render, which switches on variant and casts the slots back to the types that
 * variant's constructor stored.
 */
package app.feed.article;

import ai.zalvilix.wire.models.Article;

import app.reading.ui.LambdaBase;

import app.ui.content.CardDefaults;
import app.ui.content.CardTheme;

import app.ui.theme.SocialActionButton;

import app.commenteditor.ComposeUtils;

import app.runtime.ComposeDefaults;
import app.runtime.ComposeDefaultsKt;
import app.runtime.Composer;
import app.runtime.ComposerImpl;

import app.feed.render.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.forms.CardContent;

import app.social.HttpMethod;

public final class ArticleActionsLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * Holds an Article, an HttpMethod or a CardContent for variants 0, 1 and 2; secondary holds a
     * Function0, a Function2 or a CardTheme in the same order.
     */
    public final Object primary;
    public final Object secondary;
    public final int flags;
    public final int bits;

    public ArticleActionsLambda(Article value, Function0 callback, boolean z, boolean z2, int i, int i2) {
        super(2);
        this.variant = 0;
        this.primary = value;
        this.secondary = callback;
        this.flagA = z;
        this.flagB = z2;
        this.flags = i;
        this.bits = i2;
    }

    public ArticleActionsLambda(boolean z, HttpMethod httpMethod, boolean z2, Function2 function2, int i, int i2) {
        super(2);
        this.variant = 1;
        this.flagA = z;
        this.primary = httpMethod;
        this.flagB = z2;
        this.secondary = function2;
        this.flags = i;
        this.bits = i2;
    }

    /**
     * The two ints come first here, but they still land in flags and bits like in the other
     * constructors.
     */
    public ArticleActionsLambda(int i, int i2, CardContent cardContent, CardTheme cardTheme, boolean z, boolean z2) {
        super(2);
        this.variant = 2;
        this.flagA = z;
        this.flagB = z2;
        this.primary = cardContent;
        this.secondary = cardTheme;
        this.flags = i;
        this.bits = i2;
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 forward the stored flags with bit 0 set rather than the changed
                // argument, so changed only steers variant 2.
                ComposableRenderer.renderArticleActions((Article) this.primary, (Function0) this.secondary, this.flagA, this.flagB, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits);
                return;
            case 1:
                SocialActionButton.SocialActionButton(this.flagA, (HttpMethod) this.primary, this.flagB, (Function2) this.secondary, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits);
                return;
            default:
                // Nothing changed: let the composer skip this group.
                if ((changed & 11) == 2) {
                    // The cast requires a ComposerImpl; any other Composer throws
                    // ClassCastException once the changed test passes.
                    ComposerImpl localConfiguration = (ComposerImpl) composer;
                    if (localConfiguration.isSkipping()) {
                        localConfiguration.skipToGroupEnd();
                        return;
                    }
                }
                ComposeDefaults composeDefaults = ComposeDefaultsKt.instance;
                // Remap the caller's changed bits to the card's parameter positions.
                CardDefaults.instance.render(this.flagA, this.flagB, (CardContent) this.primary, (CardTheme) this.secondary, null, 0.0f, 0.0f, composer, ((this.flags >> 6) & 14) | 12582912 | ((this.flags >> 15) & 112) | ((this.flags >> 9) & 896) | ((this.bits << 6) & 7168), 112);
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
            case 1:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
