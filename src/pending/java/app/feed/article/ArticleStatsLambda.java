/*
 * Draws one of two small icon-and-count rows from a single captured long. Variant 0 shows a
 * comment icon followed by a pluralised comment-count string. Any other variant shows an eye icon
 * with a content description and, only when the count is positive, the number in the
 * captionRegular text style. invoke unboxes the changed bits and calls renderStats, where both
 * branches can end the group early when the changed bits and the composer's skipping state allow
 * it.
 */
package app.feed.article;

import ai.zalvilix.wire.R;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;

import app.reading.ui.LambdaBase;

import app.ui.content.AppText;
import app.ui.content.ImageComposables;

import app.ui.theme.AppTextStyles;
import app.ui.theme.SocialActionButton;

import app.graphics.Painter;

import app.runtime.ComposeDefaults;
import app.runtime.ComposeDefaultsKt;
import app.runtime.Composer;
import app.runtime.ComposerImpl;

import app.resources.ResourceResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.modifier.ModifierCompanion;

public final class ArticleStatsLambda extends LambdaBase implements Function2 {
    public final int variant;
    public final long count;

    /**
     * The parameter order is count then variant, the reverse of ArticleRowLambda. The variant is
     * stored as given, so any nonzero value selects the view-count row.
     */
    public ArticleStatsLambda(long commentCount, int variant) {
        super(2);
        this.variant = variant;
        this.count = commentCount;
    }

    public final void renderStats(Composer composer, int changed) {
        // Both branches build their modifiers from this one companion instance.
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        switch (this.variant) {
            case 0:
                // Nothing changed: let the composer skip this group.
                boolean bitsValid = (changed & 11) == 2;
                if (bitsValid) {
                    ComposerImpl localConfiguration = (ComposerImpl) composer;
                    if (localConfiguration.isSkipping()) {
                        localConfiguration.skipToGroupEnd();
                        return;
                    }
                }
                ComposeDefaults composeDefaults = ComposeDefaultsKt.instance;
                Painter commentIcon = ResourceResolver.painterResource(R.drawable.comment, composer);
                // The description argument is null, so this icon has no description of its own,
                // unlike the eye icon in the other branch.
                ImageComposables.Icon(440, 8, 0L, composer, d_2.o(modifierCompanion, 16), commentIcon, null);
                a_2.f(d_2.s(modifierCompanion, 4), composer, 6);
                // The long count is narrowed to int both to choose the plural form and as the
                // format argument. A count above Integer.MAX_VALUE wraps: 2147483648 becomes
                // -2147483648.
                String localConfiguration2 = ResourceResolver.pluralStringResource(R.plurals.article_comments_feed_comment_count, (int) this.count, new Object[]{Integer.valueOf((int) this.count)}, composer);
                AppText.Text(localConfiguration2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            default:
                boolean bitsValid2 = (changed & 11) == 2;
                if (bitsValid2) {
                    ComposerImpl localConfiguration3 = (ComposerImpl) composer;
                    if (localConfiguration3.isSkipping()) {
                        localConfiguration3.skipToGroupEnd();
                        return;
                    }
                }
                ComposeDefaults composeDefaults2 = ComposeDefaultsKt.instance;
                Painter resourceInt = ResourceResolver.painterResource(R.drawable.eye, composer);
                String stringResource = ResourceResolver.stringResource(R.string.user_content_link_feed_item_views_content_description, composer);
                ImageComposables.Icon(392, 8, 0L, composer, d_2.o(modifierCompanion, 14), resourceInt, stringResource);
                // The view count is only shown when there is at least one view.
                if (this.count > 0) {
                    a_2.f(d_2.s(modifierCompanion, 4), composer, 6);
                    // String.valueOf prints the full long with no narrowing and no plural form, so
                    // a count of 1500 shows as 1500.
                    String text = String.valueOf(this.count);
                    ComposerImpl localConfiguration4 = (ComposerImpl) composer;
                    // If the composition supplies null for LocalCardShape, the getClass call
                    // throws NullPointerException before any text is drawn.
                    AppTextStyles appTextStyles = (AppTextStyles) localConfiguration4.consume(SocialActionButton.LocalCardShape);
                    appTextStyles.getClass();
                    AppText.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.captionRegular, composer, 0, 0, 65534);
                    return;
                }
                // A zero or negative count leaves only the icon in this row.
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.variant) {
            case 0:
                renderStats((Composer) composer, ((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                renderStats((Composer) composer, ((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
