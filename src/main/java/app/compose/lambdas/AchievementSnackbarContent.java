/*
 * Supplies the composable bodies of small snackbar pieces as shared function objects: a close
 * icon, and title-plus-subtitle texts for reading-level messages. Each of the four static
 * instances carries a variant number. invoke unpacks the composer and the changed flags and hands
 * them to render, which picks what to draw by variant. The instances hold no other state, so one
 * object can serve every composition that uses it.
 */
package app.compose.lambdas;

import ai.zalvilix.wire.R;
import ai.zalvilix.wire.models.TextBuilder;
import ai.zalvilix.wire.models.TextSpan;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.enums.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.content.ImageComposables;

import app.feed.sections.ArticleComposablesKt;

import app.resources.ResourceResolver;

public final class AchievementSnackbarContent extends Lambda implements Function2 {
    /**
     * The variant numbers select the branch in render. levelUp (1) and levelDropped (3) both reach
     * render's default branch, so they draw the same text.
     */
    public static final AchievementSnackbarContent closeButton = new AchievementSnackbarContent(0);
    public static final AchievementSnackbarContent levelUp = new AchievementSnackbarContent(1);
    public static final AchievementSnackbarContent explorerAchieved = new AchievementSnackbarContent(2);
    public static final AchievementSnackbarContent levelDropped = new AchievementSnackbarContent(3);

    public final int variant;

    public AchievementSnackbarContent(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                this.render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                this.render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                this.render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                this.render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Drawing is skipped only when the changed flags masked with 11 (binary 1011)
                // equal 2 and the composer reports skipping. For example, changed 2 gives 2 & 11 =
                // 2 and may skip, while changed 3 gives 3 and always redraws.
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageComposables.icon(56, 12, 0L, composer, null, ResourceResolver.painterResource(R.drawable.x, composer), "close");
                    return;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            case 2:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ArticleComposablesKt.INSTANCE.SecondaryText("Explorer level achieved!",
                            new TextBuilder(CollectionsKt.listOf(new TextSpan("25 more reads to Scholar", TextStyle2.BODY_SMALL.getValue()))),
                            composer, 6);
                    return;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ArticleComposablesKt.INSTANCE.PrimaryText("You dropped a level.",
                            new TextBuilder(CollectionsKt.listOf(new TextSpan("10 more reads to Scholar", TextStyle2.BODY_SMALL.getValue()))),
                            composer, 6);
                    return;
                }

                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }
}
