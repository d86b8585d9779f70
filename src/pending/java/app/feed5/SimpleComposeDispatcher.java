/*
 * Defers a composable that takes only a modifier and a Function0 action until invoke supplies a
 * Composer. invoke casts its first argument to Composer, unboxes the second and calls render,
 * which switches on variant and passes the change mask with bit 0 set through updateChangedFlags,
 * the defaults mask, the composer, the modifier and the action, in that order. Variants 0 to 8
 * each select a listed function, and every other value renders GalleryComposables.ActionButton.
 */
package app.feed5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.article2.AccountScreensKt;
import app.articles.ArticleComposablesKt;
import app.commenteditor.ComposeUtils;
import app.executor.ApiClient;
import app.gallery.GalleryComposables;
import app.reading.ui.LambdaBase;
import app.reading.ui.SettingsComposablesKt;
import app.ui3.CommentComposables;
import app.usercontent.ImageCarouselKt;

import app.runtime.Composer;

import app.modifier.Modifier2;

public final class SimpleComposeDispatcher extends LambdaBase implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Passed as the last argument to every render case, right after the modifier.
     */
    public final Function0 action;
    public final Modifier2 modifier;
    /**
     * render sends changed | 1, so 2 becomes 3, while an odd value passes through unchanged.
     */
    public final int changed;
    public final int defaults;

    /**
     * General form with the variant supplied by the caller; any value outside 0 to 8, such as 9 or
     * -1, reaches the default ActionButton.
     */
    public SimpleComposeDispatcher(Function0 action, Modifier2 modifier, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 4, so render calls showBlockPublishers; the modifier comes before the action
     * here, the reverse of the general form.
     */
    public SimpleComposeDispatcher(Modifier2 modifier, Function0 action, int changed, int defaults) {
        super(2);
        this.variant = 4;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Unlike ComposeDispatcher, every case puts the flags and defaults first and the composer
     * third, and all of them route changed through updateChangedFlags.
     */
    public final void render(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                AccountScreensKt.clickableCard(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 1:
                ApiClient.IconButton(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 2:
                ArticleComposablesKt.showUpsellPosts(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 3:
                ArticleComposablesKt.TurnOnNotificationsPrompt(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 4:
                SettingsComposablesKt.showBlockPublishers(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 5:
                CommentComposables.ReputationEducation(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 6:
                ImageCarouselKt.AddImageButton(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 7:
                ImageCarouselKt.EmptyImagePlaceholder(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            case 8:
                io.ktor.utils.io.o_2.L(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
            default:
                GalleryComposables.ActionButton(ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults, composer, this.modifier, this.action);
                return;
        }
    }

    /**
     * obj must be a Composer and obj2 a Number, or the casts throw before anything renders; every
     * case calls render the same way.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 6:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 7:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 8:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        // Unit fills Function2's Object result, since render itself returns nothing.
        return Unit.INSTANCE;
    }
}
