/*
 * Defers a call to a composable function until a Composer is available, storing up to five
 * arguments plus the change and default bitmasks at construction. Callers invoke it with a
 * Composer and a boxed int; invoke casts them and calls render, which switches on variant (twenty
 * listed values, 0 to 19, plus a default), casts the five slots to the chosen function's parameter
 * types and passes them on with the composer, the change mask with bit 0 set and the defaults
 * mask. Each fixed-variant constructor lists its parameters in the same order its render case
 * passes them. A new variant therefore needs its constructor and its case to agree on which slot
 * holds each argument.
 */
package app.feed5;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentPost;
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment;

import app.article2.AccountScreensKt;
import app.articles.ArticleComposablesKt;
import app.chart.ChartComposables;
import app.commenteditor.ComposeUtils;
import app.executor.ApiClient;
import app.feed4.PostActionHandler;
import app.gallery.GalleryComposables;
import app.notifications2.ActivityFeedPager;
import app.nux.NuxComposablesKt;
import app.reading.ui.LambdaBase;
import app.reading.ui.SettingsComposablesKt;
import app.ui.content.ClusterDismissListener;
import app.ui.wrappers.EmailScreens;

import app.graphics.Painter;

import app.items.ItemConfig;
import app.items.ItemRenderers;
import app.items.ItemState;

import app.composables.ComposeFunction2;
import app.composables.ComposeFunction3;

import app.rendering.RenderOptions;

import app.runtime.Composer;
import app.runtime.MutableState;

import app.filter.ArticleFilter;

import app.state.AnimatedValue;
import app.state.ApiRequest;
import app.state.ClusterItemList;

import app.renderer.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.scroll.ScrollState;

import app.dispatch.DispatchToken;

import app.carousel.layout.LazyListState;

import app.session2.DeviceSession;

import app.modifier.Modifier2;

import app.text.TextStyle;

import app.color.ColorSpec;

import app.pager.PagerOptions;

import app.itemmodel.ComposableItem;

import java.util.List;

public final class ComposeDispatcher extends LambdaBase implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    // Composable arguments, numbered in the order of the general constructor.
    public final Object first;
    /**
     * Typed constructors fill slots out of numeric order: variant 12 stores its second argument,
     * the User, in this slot.
     */
    public final Object third;
    public final Object fourth;
    /**
     * For variant 12 this slot receives the fourth constructor argument, the Function0, which
     * render then passes fourth to showPostCompact.
     */
    public final Object second;
    /**
     * Every render case that takes a Modifier2 reads it from this slot; variants 3, 17, 18 and the
     * default read a lambda here instead.
     */
    public final Object fifth;
    /**
     * render sends changed | 1, so 0 becomes 1 and 6 becomes 7, while an odd value such as 5 is
     * unchanged.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of every render case.
     */
    public final int defaults;

    /**
     * Fixes variant 12; the parameters run in the order first, third, fourth, second, fifth, which
     * is the order case 12 passes them to showPostCompact.
     */
    public ComposeDispatcher(UserContentPost first, User third, PostActionHandler fourth, Function0 second, Modifier2 fifth, int changed, int defaults) {
        super(2);
        this.variant = 12;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variants other than 2, 5, 10, 11, 12 and 16 can only be built through this or another
     * constructor that takes variant, and the caller must place each argument in the slot the
     * matching render case casts, or render throws ClassCastException.
     */
    public ComposeDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same slots as the general form, but with fifth typed as Modifier2 and taken before fourth;
     * variant still comes from the caller.
     */
    public ComposeDispatcher(Object first, Object second, Object third, Modifier2 fifth, Object fourth, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant comes from the caller; the Modifier2 goes to fifth, which is where every
     * Modifier2-taking case reads it, and a DispatchToken goes to fourth.
     */
    public ComposeDispatcher(Object first, Modifier2 fifth, Object second, Object third, DispatchToken fourth, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 10; the parameter order equals the argument order case 10 passes to
     * StyledTextField, so the slot names matter only inside this class.
     */
    public ComposeDispatcher(String first, Function1 third, Modifier2 fifth, TextStyle second, String fourth, int changed, int defaults) {
        super(2);
        this.variant = 10;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 5; the two Function0 arguments go to second and fourth, and case 5 passes them
     * in that order after the DeviceSession.
     */
    public ComposeDispatcher(String first, DeviceSession third, Function0 second, Function0 fourth, Modifier2 fifth, int changed, int defaults) {
        super(2);
        this.variant = 5;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 2, storing the LazyListState in fourth, which case 2 passes last to
     * BlockedPhrasesSection.
     */
    public ComposeDispatcher(List first, Function1 third, Function0 second, Modifier2 fifth, LazyListState fourth, int changed, int defaults) {
        super(2);
        this.variant = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 11, storing the PagerOptions in second, which case 11 passes last to
     * ImagePagerWithLabel.
     */
    public ComposeDispatcher(List first, Function1 third, Function1 fourth, Modifier2 fifth, PagerOptions second, int changed, int defaults) {
        super(2);
        this.variant = 11;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order third, fifth, first, second, fourth matches cases 6 and 9, which both begin
     * with a Function1 and a Modifier2.
     */
    public ComposeDispatcher(Function1 third, Modifier2 fifth, Object first, Object second, Object fourth, int changed, int defaults, int variant) {
        super(2);
        this.variant = variant;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 16; all four callbacks are Function1, and their order third, fourth, first,
     * second around the modifier mirrors case 16.
     */
    public ComposeDispatcher(Function1 third, Modifier2 fifth, Function1 fourth, Function1 first, Function1 second, int changed, int defaults) {
        super(2);
        this.variant = 16;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts happen here rather than at construction, so a slot of the wrong type fails only when
     * the lambda is invoked, while a null slot passes any cast.
     */
    public final void render(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                AccountScreensKt.ArticleScreen((ResponseHandler) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, (Modifier2) this.fifth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 14:
                ApiClient.AnimatedRequest((ApiRequest) this.first, (Modifier2) this.fifth, (AnimatedValue) this.second, (Function1) this.third, (ComposeFunction3) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 15:
                ClusterDismissListener.ClusterDismissContent((ClusterItemList) this.first, (MutableState) this.second, (ScrollState) this.third, (Modifier2) this.fifth, (ComposeFunction3) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 16:
                // first and second are cast to Function1 here, matching the typed constructor that
                // fixes variant 16.
                ArticleFilter.FilterBar((Function1) this.third, (Modifier2) this.fifth, (Function1) this.fourth, (Function1) this.first, (Function1) this.second, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 8:
                SettingsComposablesKt.shareArticleImage((Article) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Modifier2) this.fifth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 18:
                // Cases 18, 17 and 19 pass changed | 1 directly rather than through
                // updateChangedFlags; 18 and 17 also read a ComposeFunction3 from fifth.
                ItemRenderers.RenderItems((List) this.first, (ItemConfig) this.second, (Function1) this.third, (String) this.fourth, (ComposeFunction3) this.fifth, composer, this.changed | 1, this.defaults);
                return;
            case 11:
                GalleryComposables.ImagePagerWithLabel((List) this.first, (Function1) this.third, (Function1) this.fourth, (Modifier2) this.fifth, (PagerOptions) this.second, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 12:
                ComposeUtils.showPostCompact((UserContentPost) this.first, (User) this.third, (PostActionHandler) this.fourth, (Function0) this.second, (Modifier2) this.fifth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 17:
                // Same slot layout as case 18, except that first holds a single ComposableItem
                // rather than a List.
                ItemRenderers.RenderItem((ComposableItem) this.first, (ItemConfig) this.second, (Function1) this.third, (String) this.fourth, (ComposeFunction3) this.fifth, composer, this.changed | 1, this.defaults);
                return;
            case 19:
                ComposableRenderer.RenderComposable((ItemState) this.first, (Modifier2) this.fifth, (RenderOptions) this.second, (AnimatedValue) this.third, (ComposeFunction2) this.fourth, composer, this.changed | 1, this.defaults);
                return;
            case 5:
                SettingsComposablesKt.phoneVerification((String) this.first, (DeviceSession) this.third, (Function0) this.second, (Function0) this.fourth, (Modifier2) this.fifth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 10:
                ComposeUtils.StyledTextField((String) this.first, (Function1) this.third, (Modifier2) this.fifth, (TextStyle) this.second, (String) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 1:
                NotificationCenterFragment.NotificationCenterContent((NotificationCenterFragment) this.first, (ActivityFeedPager) this.second, (Function2) this.third, (Modifier2) this.fifth, (Function2) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 13:
                // first is passed without a cast, so whatever object the constructor stored
                // reaches AnimatedItem as is.
                ApiClient.AnimatedItem(this.first, (Modifier2) this.fifth, (AnimatedValue) this.second, (String) this.third, (ComposeFunction3) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 3:
                ArticleComposablesKt.TitledSection((String) this.first, (String) this.second, (String) this.third, (Function2) this.fourth, (Function2) this.fifth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 6:
                SettingsComposablesKt.PhoneInputForm((Function1) this.third, (Modifier2) this.fifth, (String) this.first, (String) this.second, (ColorSpec) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 2:
                ArticleComposablesKt.BlockedPhrasesSection((List) this.first, (Function1) this.third, (Function0) this.second, (Modifier2) this.fifth, (LazyListState) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 4:
                EmailScreens.EmailVerificationContent((String) this.first, (Function0) this.second, (Function0) this.third, (Modifier2) this.fifth, (String) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 9:
                NuxComposablesKt.showFetchedContent((Function1) this.third, (Modifier2) this.fifth, (ComposeFunction3) this.first, (ComposeFunction3) this.second, (ComposeFunction3) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            case 7:
                NuxComposablesKt.IconTitleHeader((Painter) this.first, (String) this.second, (String) this.third, (Modifier2) this.fifth, (Function2) this.fourth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
            default:
                // Any variant outside 0 to 19, such as 20 or -1, lands here, and Chart takes all
                // five slots as lambdas.
                ChartComposables.Chart((Function2) this.first, (ComposeFunction2) this.second, (Function2) this.third, (ComposeFunction2) this.fourth, (Function2) this.fifth, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return;
        }
    }

    /**
     * Bridges the generic Function2 call: obj must be a Composer and obj2 a Number, whose intValue
     * truncates, so 3L arrives as 3.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Each listed case and the default make the identical render call, so the composable is
        // chosen only inside render.
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 14:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 15:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 16:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 8:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 18:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 11:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 12:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 17:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 19:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 10:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 13:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 6:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 9:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 7:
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
