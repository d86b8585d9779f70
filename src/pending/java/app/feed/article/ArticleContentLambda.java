/*
 * Replays one of four captured composable calls when it is called with a composer and an int of
 * changed bits. Four constructors fix variant to 0 through 3 and spread their arguments over the
 * shared slots primary, secondary, extra, flagA, flagB, flags and bits. invoke unboxes the int and
 * passes it to render, which switches on variant and casts each slot back to what that variant's
 * constructor stored. Variants 0 to 2 forward their stored flags directly. Variant 3 can skip the
 * group, and otherwise it builds a new bit set from flags and bits.
 */
package app.feed.article;

import ai.zalvilix.wire.models.Article;

import app.reading.ui.LambdaBase;

import app.ui.content.CardDefaults;
import app.ui.content.CardTheme;

import app.ui2.ArticleComposablesKt;

import app.commenteditor.ComposeUtils;

import app.runtime.ComposeDefaults;
import app.runtime.ComposeDefaultsKt;
import app.runtime.Composer;
import app.runtime.ComposerImpl;

import app.feed.render.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.forms.FormOptions;

import app.ui.modifier.Modifier2;

import app.social.FollowRollbackHandler;

public final class ArticleContentLambda extends LambdaBase implements Function2 {
    public final int variant;
    /**
     * Depending on variant, primary holds an Article, a Function1, the ripple Function1 or a
     * FormOptions. secondary holds a Function0, a Function1, the onClick Function0 or a CardTheme.
     * extra is a Modifier2 in variants 0 to 2 and a FollowRollbackHandler in variant 3.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final boolean flagA;
    public final boolean flagB;
    public final int flags;
    public final int bits;

    public ArticleContentLambda(Article value, Function0 callback, Modifier2 modifier, boolean z, boolean z2, int i, int i2) {
        super(2);
        this.variant = 0;
        this.primary = value;
        this.secondary = callback;
        this.extra = modifier;
        this.flagA = z;
        this.flagB = z2;
        this.flags = i;
        this.bits = i2;
    }

    public ArticleContentLambda(boolean z, Function1 function1, boolean z2, Function1 function12, Modifier2 modifier, int i, int i2) {
        super(2);
        this.variant = 1;
        this.flagA = z;
        this.primary = function1;
        this.flagB = z2;
        this.secondary = function12;
        this.extra = modifier;
        this.flags = i;
        this.bits = i2;
    }

    public ArticleContentLambda(boolean z, boolean z2, Function0 onClick, Function1 ripple, Modifier2 modifier, int i, int i2) {
        super(2);
        this.variant = 2;
        this.flagA = z;
        this.flagB = z2;
        // onClick goes into secondary and ripple into primary, which is the reverse of their
        // parameter order. Case 2 of render reads them back in that swapped order, so the two
        // places must change together.
        this.secondary = onClick;
        this.primary = ripple;
        this.extra = modifier;
        this.flags = i;
        this.bits = i2;
    }

    public ArticleContentLambda(boolean z, boolean z2, FormOptions formOptions, CardTheme cardTheme, FollowRollbackHandler followRollbackHandler, int i, int i2) {
        super(2);
        this.variant = 3;
        this.flagA = z;
        this.flagB = z2;
        this.primary = formOptions;
        this.secondary = cardTheme;
        this.extra = followRollbackHandler;
        this.flags = i;
        this.bits = i2;
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 pass the stored flags with bit 0 set rather than the changed
                // argument, so changed has an effect only in variant 3.
                ComposableRenderer.renderArticleCard((Article) this.primary, (Function0) this.secondary, (Modifier2) this.extra, this.flagA, this.flagB, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits);
                return;
            case 1:
                ArticleComposablesKt.LikeDislikeRow(this.flagA, (Function1) this.primary, this.flagB, (Function1) this.secondary, (Modifier2) this.extra, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits);
                return;
            case 2:
                // renderOptionRow takes the Function0 from secondary before the Function1 from
                // primary, matching where constructor 2 put them.
                ComposeUtils.renderOptionRow(this.flagA, this.flagB, (Function0) this.secondary, (Function1) this.primary, (Modifier2) this.extra, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.bits);
                return;
            default:
                // Nothing changed: let the composer skip this group.
                if ((changed & 11) == 2) {
                    // Requires a ComposerImpl; any other Composer throws ClassCastException once
                    // the changed test passes.
                    ComposerImpl localConfiguration = (ComposerImpl) composer;
                    if (localConfiguration.isSkipping()) {
                        localConfiguration.skipToGroupEnd();
                        return;
                    }
                }
                ComposeDefaults composeDefaults = ComposeDefaultsKt.instance;
                // Remap the caller's changed bits to the card's parameter positions.
                CardDefaults.instance.render(this.flagA, this.flagB, (FormOptions) this.primary, (CardTheme) this.secondary, (FollowRollbackHandler) this.extra, 0.0f, 0.0f, composer, ((this.flags >> 9) & 14) | 12582912 | ((this.bits << 3) & 112) | ((this.bits >> 15) & 896) | ((this.bits >> 18) & 7168) | ((this.bits >> 12) & 57344), 96);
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
            case 2:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                render(composer2, ((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
