/*
 * Defers a composable whose only argument is a modifier until a Composer is available. The
 * constructor records the modifier, change mask, defaults mask and variant. invoke casts and
 * unboxes its two arguments and calls render, which picks one of thirteen functions for variants 0
 * to 12 and CommentComposables.altContainer for any other value. Each call passes the modifier,
 * the composer, changed | 1 through updateChangedFlags and the defaults mask, in that order.
 */
package app.feed5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.article2.AccountScreensKt;
import app.articles.ArticleComposablesKt;
import app.commenteditor.ComposeUtils;
import app.diffusion.JobItemKt;
import app.diffusion.ListDefaults;
import app.nux.NuxComposablesKt;
import app.reading.ui.LambdaBase;
import app.ui3.CommentComposables;
import app.usercontent.ImageCarouselKt;

import app.runtime.Composer;

import app.modifier.Modifier2;

public final class StateComposeDispatcher extends LambdaBase implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * The only input the wrapped composables receive besides the Composer and the two masks.
     */
    public final Modifier2 modifier;
    /**
     * Bit 0 is forced on before passing, so changed 0 sends 1 and changed 9 sends 9.
     */
    public final int changed;
    /**
     * Passed unchanged as the final argument of every case.
     */
    public final int defaults;

    /**
     * No constructor fixes the variant; 13, or any value outside 0 to 12 including negatives,
     * selects altContainer.
     */
    public StateComposeDispatcher(Modifier2 modifier, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Every case has the same argument list, so a different variant swaps the function without
     * changing how the masks are built.
     */
    public final void render(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                AccountScreensKt.readMore(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 1:
                ArticleComposablesKt.showPushPrompt(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 2:
                // Variants 2 and 8 to 11 all call into NuxComposablesKt, differing only in which
                // function they call.
                NuxComposablesKt.WelcomeLogo(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 3:
                ComposeUtils.SectionSpacer(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 4:
                JobItemKt.ErrorContent(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 5:
                JobItemKt.LoadingSpinner(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 6:
                ListDefaults.Thumbnail(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 7:
                ImageCarouselKt.ImageOverflowButton(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 8:
                NuxComposablesKt.CreatePostNuxSlide(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 9:
                NuxComposablesKt.CreatePostNuxSlide2(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 10:
                NuxComposablesKt.PostsNuxSlide(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 11:
                NuxComposablesKt.CreatePostNuxSlideTitle(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 12:
                // Variant 12 and the default both call into CommentComposables, one with
                // defaultContainer and one with altContainer, passing identical arguments.
                CommentComposables.defaultContainer(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            default:
                CommentComposables.altContainer(this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
        }
    }

    /**
     * obj must be a Composer and obj2 a Number, or a ClassCastException is thrown before any
     * rendering; every branch makes the same render call.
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
            case 9:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 10:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 11:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 12:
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
