/*
 * Draws a small action icon as a two-argument composable lambda; the mode chosen at construction
 * and the captured liked flag decide what appears. invoke casts its arguments and forwards them to
 * drawActionIcon, which in every mode may first return without drawing and otherwise emits one of
 * two alternatives. In mode 0 a true flag gives a progress indicator, and false gives an up-arrow
 * icon described by the send string. Mode 1 shows a filled or outline heart tinted from the theme.
 * Other modes show an image-upload error text when the flag is true and a progress indicator in
 * the theme's muted color when it is false.
 */
package app.comments;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;

import app.modifiers.ModifierCompanion;
import app.reading.ui.LambdaBase;
import app.ui.content.Divider;
import app.ui.content.ImageComposables;
import app.ui.resources.ResourceResolver;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;
import app.usercontent.ImageCarouselKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionIconLambda extends LambdaBase implements Function2 {

    public final int mode;
    /**
     * Only in mode 1 does this flag pick a heart. In mode 0 it chooses the progress indicator over
     * the arrow icon, and in other modes it chooses the error text over the indicator.
     */
    public final boolean liked;

    public final void drawActionIcon(h5.m_2 composer, int changed) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        boolean liked = this.liked;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // Masking with 11 keeps bits 0, 1 and 3. Only when the result is exactly 2 and the
                // composer's B() check holds does the method call U() and return without drawing.
                // For example, changed 2 gives 2 and may skip, while changed 10 gives 10 and
                // always draws.
                if ((changed & 11) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                // Each alternative opens with a0 and its own constant and closes with t(false),
                // the same pattern mode 1 uses around its tint choice.
                if (liked) {
                    ((h5.y_2) composer).a0(-584406855);
                    Divider.progressIndicator(2, 0, 390, 24,
                            ((ThemeColors2) ((h5.y_2) composer).l(SocialActionButton.LocalThemeColors)).foreground,
                            0L, composer, d_2.o(a_2.r(modifierCompanion, 1), 22));
                    ((h5.y_2) composer).t(false);
                } else {
                    ((h5.y_2) composer).a0(-584406512);
                    a6.c_2 painter = ResourceResolver.painterResource(ai.zalvilix.wire.R.drawable.arrow_up, composer);
                    String description = ResourceResolver.stringResource(ai.zalvilix.wire.R.string.send, composer);
                    ImageComposables.icon(392, 0,
                            ResourceResolver.colorResource(ai.zalvilix.wire.R.color.black_or_white_background, composer),
                            composer, d_2.o(modifierCompanion, 24), painter, description);
                    ((h5.y_2) composer).t(false);
                }
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                // The filled heart is used when liked is true and the outline heart otherwise; the
                // content description is the same for both.
                int iconRes = liked ? ai.zalvilix.wire.R.drawable.sf_heart_fill : ai.zalvilix.wire.R.drawable.sf_heart;
                a6.c_2 painter = ResourceResolver.painterResource(iconRes, composer);
                String description = ResourceResolver.stringResource(ai.zalvilix.wire.R.string.user_content_link_feed_like_post_icon_content_description, composer);
                h5.y_2 composerImpl = (h5.y_2) composer;
                long tint;
                // Liked uses the theme's highlight color and otherwise the foreground color. The
                // tint is chosen between a0 and t(false) and used only after t(false).
                if (liked) {
                    composerImpl.a0(65667709);
                    tint = ((ThemeColors2) composerImpl.l(SocialActionButton.LocalThemeColors)).highlight;
                } else {
                    composerImpl.a0(65667740);
                    tint = ((ThemeColors2) composerImpl.l(SocialActionButton.LocalThemeColors)).foreground;
                }
                composerImpl.t(false);
                ImageComposables.icon(392, 0, tint, composer, d_2.o(modifierCompanion, 16), painter, description);
                return;
            }
            default: {
                // The default mode uses the same skip test as modes 0 and 1.
                if ((changed & 11) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                if (liked) {
                    ((h5.y_2) composer).a0(-555996920);
                    // When the flag is true in the default mode,
                    // ImageCarouselKt.ImageUploadErrorText is shown instead of the indicator.
                    ImageCarouselKt.ImageUploadErrorText(composer, 0);
                    ((h5.y_2) composer).t(false);
                } else {
                    ((h5.y_2) composer).a0(-555996867);
                    Divider.progressIndicator(0.0f, 0, 6, 28,
                            ((ThemeColors2) ((h5.y_2) composer).l(SocialActionButton.LocalThemeColors)).muted,
                            0L, composer, d_2.o(modifierCompanion, 12));
                    ((h5.y_2) composer).t(false);
                }
                return;
            }
        }
    }

    /**
     * mode selects the case in drawActionIcon: 0, 1, or any other value for the default.
     */
    public ActionIconLambda(int mode, boolean liked) {
        super(2);
        this.mode = mode;
        this.liked = liked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h5.m_2 composer = (h5.m_2) obj;
        int intValue = ((Number) obj2).intValue();
        int mode = this.mode;
        switch (mode) {
            case 0:
                drawActionIcon(composer, intValue);
                return Unit.INSTANCE;
            case 1:
                drawActionIcon(composer, intValue);
                return Unit.INSTANCE;
            default:
                drawActionIcon(composer, intValue);
                return Unit.INSTANCE;
        }
    }
}
