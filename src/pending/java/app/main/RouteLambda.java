/*
 * Packs the arguments of one composable call into three untyped slots, two ints and an id, so the
 * call can be replayed later through invoke(composer, changed). invoke unwraps the changed number
 * and runs render. render switches on id, casts first, second and third to the types that case's
 * function takes, and calls it with the composer. For most ids, flags gets its lowest bit set and
 * goes through ComposeUtils.updateChangedFlags, while defaults is passed as is; ids 14, 28 and the
 * default branch swap those roles. Several constructors fix the id and store their arguments in
 * the slots that case reads.
 */
package app.main;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.invites.InvitesFragment;
import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.Author;
import ai.zalvilix.wire.models.DiffusionJob;
import ai.zalvilix.wire.models.Publisher;
import ai.zalvilix.wire.models.ReadingStats;
import ai.zalvilix.wire.models.TaggedPlace;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentImage;
import ai.zalvilix.wire.models.UserContentPost;
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment;
import ai.zalvilix.wire.social.ReactersListFragment;
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment;

import painting.Painter;

import app.article2.AccountScreensKt;
import app.comments.CommentComposables;
import app.commenteditor.ComposeUtils;
import app.diffusion.ImageActions;
import app.diffusion.JobItemKt;
import app.feed.sections.ArticleComposablesKt;
import app.feed3.FeedComposablesKt;
import app.feed3.ReadingComposables;
import app.feed4.UserPostFeedModel;
import app.reading.ui.LambdaBase;
import app.share.image.ScrollFlagsBase;
import app.ui.WidgetSections;
import app.ui.content.SectionSlot;

import functions.ComposeFunction3;

import runtime.Composer;

import renderers.ComposableRenderer;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scrolling.ScrollState;

import layout.ProfileRepository;

import measure.TextLayout;

import tracking.ComposeRuntime;

import impressions.ImpressionTracker;
import impressions.ResponseHandler;

import modifiers.Modifier2;

import app.usercontent.ImageCarouselKt;
import app.usercontent.ImageGridKt;

import styling.TextStyle;

import follow.FollowRollbackHandler;

// Composable lambda that forwards to the function selected by id.
public final class RouteLambda extends LambdaBase implements Function2 {
    /**
     * For most ids this is passed unchanged as the last argument. For id 14, 28 and the default
     * branch it is the value that gets its lowest bit set and goes through updateChangedFlags.
     */
    public final int defaults;
    /**
     * Counterpart of defaults: the changed-flags source for most ids, but a plain int argument for
     * id 14, 28 and the default branch.
     */
    public final int flags;
    /**
     * Untyped slot whose type depends on id; render casts it, so a value stored for the wrong id
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Ids 0 to 28 each have a case in render; any other value, including the 29 set by the last
     * constructor, reaches the default branch.
     */
    public final int id;

    /**
     * Layout for CommentMeta, id 14: the int stored in flags is passed to it as an ordinary
     * argument, and defaults feeds the changed flags.
     */
    public RouteLambda(int flags, Date date, Function0 firstAction, Function0 secondAction, int defaults) {
        super(2);
        this.id = 14;
        this.flags = flags;
        this.first = date;
        this.second = firstAction;
        this.third = secondAction;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed value must be a Number; it is unwrapped to int before render.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * General layout that stores the three objects and two ints in the given order; the caller
     * must pick an id whose case expects those types in those slots.
     */
    public RouteLambda(Object first, Object second, Object third, int flags, int defaults, int id) {
        super(2);
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * Same as the general constructor, except that the second parameter is stored in third and the
     * third in second. Java overload resolution picks this constructor whenever the second
     * argument is statically a Modifier2, so the modifier ends up in third, where most cases read
     * it.
     */
    public RouteLambda(Object first, Modifier2 modifier, Object second, int flags, int defaults, int id) {
        super(2);
        this.id = id;
        this.first = first;
        this.third = modifier;
        this.second = second;
        this.flags = flags;
        this.defaults = defaults;
    }

    public RouteLambda(Modifier2 modifier, ScrollState scrollState, ComposeFunction3 composeFunction3, int flags, int defaults) {
        super(2);
        // Fixed to case 8, which passes third (the modifier) first, then the scroll state, then
        // the composable function.
        this.id = 8;
        this.third = modifier;
        this.first = scrollState;
        this.second = composeFunction3;
        this.flags = flags;
        this.defaults = defaults;
    }

    public RouteLambda(ResponseHandler responseHandler, Object second, int flags, Object third, int defaults) {
        super(2);
        // Fixed to case 28, which passes second and third on without casting and uses flags as a
        // plain argument.
        this.id = 28;
        this.first = responseHandler;
        this.second = second;
        this.flags = flags;
        this.third = third;
        this.defaults = defaults;
    }

    /**
     * Exactly one branch runs per call, chosen by id, and each branch returns straight after
     * delegating.
     */
    public final void render(Composer composer, int i) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int id = this.id;
        int defaults = this.defaults;
        switch (id) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags: flags 6 becomes 7, and
                // flags 7 stays 7.
                MainActivity.renderTabBadge((MainActivity) first, (Range) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 1:
                // Slot order differs by case. Here and in cases 6, 15, 16, 20, 21 and 27, third
                // goes before second; case 8 passes third first; the rest keep first, second,
                // third order.
                app.reading.ui.ArticleComposablesKt.markdownBody((String) first, (Modifier2) third, (Function1) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 2:
                AccountScreensKt.articleGroupHeader((String) first, (Date) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 3:
                ArticleComposablesKt.ArticleItem((Article) first, (Publisher) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 4:
                ReadingComposables.ReadingLevelBadge((ReadingStats) first, (Function0) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 5:
                FeedComposablesKt.showPost((UserContentPost) first, (Function1) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 6:
                InvitesFragment.renderContent((InvitesFragment) first, (Modifier2) third, (ComposeFunction3) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 7:
                NotificationCenterFragment.renderCenter((NotificationCenterFragment) first, (ProfileRepository) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 8:
                app.ui2.ArticleComposablesKt.contactSectionWithContent((Modifier2) third, (ScrollState) first, (ComposeFunction3) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 9:
                ArticleComposablesKt.BlockedPublishersSection((Function0) first, (SectionSlot) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 10:
                app.reading.ui.ArticleComposablesKt.ClaimProfilePrompt((Author) first, (Function0) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 11:
                app.reading.ui.ArticleComposablesKt.showOnboardingPromo((Function0) first, (Function0) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 12:
                app.reading.ui.ArticleComposablesKt.showArticleContent((Article) first, (ScrollFlagsBase) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            // first is the receiver here, so only second and third are passed as arguments.
            case 13:
                ((ReactersListFragment) first).ReacterItem((String) second, (Function1) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 14:
                // Here the first int is a plain argument and the defaults field carries the changed flags.
                CommentComposables.CommentMeta(this.flags, (Date) first, (Function0) second, (Function0) third, composer, ComposeUtils.updateChangedFlags(defaults | 1));
                return;
            case 15:
                // Same flag handling as the other cases, spelled out through locals;
                // renderBottomBar is called on the fragment held in first.
                ArticleCommentsFragment fragment = (ArticleCommentsFragment) first;
                Modifier2 modifier = (Modifier2) third;
                Function2 function = (Function2) second;
                int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                int defaultFlags = this.defaults;
                int bottomBarDefault = ArticleCommentsFragment.DEFAULT_RENDER_BOTTOM_BAR;
                fragment.renderBottomBar(modifier, function, composer, changedFlags, defaultFlags);
                return;
            case 16:
                WidgetSections.contentSection((String) first, (Modifier2) third, (Function2) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 17:
                io.ktor.utils.io.o_2.E((TextLayout) first, (TextStyle) second, (Function0) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 18:
                JobItemKt.JobItem((DiffusionJob) first, (ImageActions) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 19:
                // Here third must be a TextStyle rather than a modifier.
                JobItemKt.PromptText((String) first, (Function0) second, (TextStyle) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 20:
                ComposeUtils.renderImageItem((UserContentImage) first, (Modifier2) third, (FollowRollbackHandler) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 21:
                ImageCarouselKt.ImageIconButton((Painter) first, (Modifier2) third, (Function2) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 22:
                ImageGridKt.ImageGrid((List) first, (Function2) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 23:
                ComposableRenderer.renderList((Function0) first, (Function1) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 24:
                app.ui2.ArticleComposablesKt.PlaceItem((TaggedPlace) first, (Function0) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 25:
                ComposableRenderer.renderPlaceFeed((TaggedPlace) first, (UserPostFeedModel) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 26:
                ComposeUtils.renderUserRow((User) first, (Function0) second, (Modifier2) third, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 27:
                ComposeUtils.renderButtonRow((Function0) first, (Modifier2) third, (ComposeFunction3) second, composer, ComposeUtils.updateChangedFlags(flags | 1), defaults);
                return;
            case 28:
                // second and third are passed uncast, and defaults rather than flags supplies the
                // changed value.
                ComposeRuntime.renderResponse((ResponseHandler) first, second, this.flags, third, composer, ComposeUtils.updateChangedFlags(defaults | 1));
                return;
            default:
                // Handles id 29 and any id without a case. It expects the layout stored by the
                // last constructor: any value, an ImpressionTracker and a Function2.
                ComposeRuntime.renderTracked(first, this.flags, (ImpressionTracker) second, (Function2) third, composer, ComposeUtils.updateChangedFlags(defaults | 1));
                return;
        }
    }

    public RouteLambda(Object first, int flags, ImpressionTracker impressionTracker, Function2 function2, int defaults) {
        super(2);
        // Fixed to the default branch of render, which passes flags as a plain argument right
        // after first.
        this.id = 29;
        this.first = first;
        this.flags = flags;
        this.second = impressionTracker;
        this.third = function2;
        this.defaults = defaults;
    }
}
