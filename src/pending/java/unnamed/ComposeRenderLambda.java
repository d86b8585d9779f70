/*
 * Packs up to four arguments, a change mask, a second int and a case index so that one of the
 * calls chosen by cases 0 to 28, or the default call, can be replayed later through the
 * two-argument invoke. Each constructor only decides which field each argument lands in. render
 * then casts the four fields back to the types the chosen case expects and passes them in that
 * target's parameter order, followed by the composer, the adjusted mask and flags. Because the
 * fields are plain Object, a mismatch between the index and the stored types only shows up at
 * render time as a ClassCastException.
 */
package unnamed;

import app.article2.AccountScreensKt;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.models.ReadingGameUpdateMessage;
import ai.zalvilix.wire.models.ReadingStats;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentImage;
import ai.zalvilix.wire.models.UserContentPost;
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment;

import app.ui.content.c0_2;
import app.ui.content.q4_2;
import app.ui.content.y7_2;

import chat.ChatController;

import colors.ColorSpec;

import app.comments.ArticleCommentsPager;

import app.ui3.CommentComposables;

import app.commenteditor.ComposeUtils;

import editor.CommentState;

import app.ui.wrappers.EmailScreens;

import app.executor.ApiClient;

import app.feed3.ArticleViewModel;
import app.feed3.HScrollHolder;
import app.feed3.HeadlineClusterListener;
import app.feed3.HeadlineViewModel;
import app.feed3.TrendingViewModel;

import follow.FollowResponseHandler;

import functions.ComposeFunction3;

import h5.k1_2;

import app.inbox.ThreadComposablesKt;

import java.util.List;
import java.util.Set;

import k6.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.notifications2.ActivityFeedPager;
import app.notifications2.ArticleModel;

import placepicker.PlacePickerState;

import layout.ProfileRepository;

import app.carousel.layout.a0_2;

import reactions.ReactionRollbackHandler;

import rendering.ComposableRenderer;

import rollback.FollowRollbackHandler;

import routing.Router;

import selection.SelectionState;

import app.social.feed.SocialFeedEntry;

import vn.h1_2;

import widgets.CategoryItem;

import app.profile.feed.WriterArticlesFeed;

public final class ComposeRenderLambda extends dl.m_2 implements Function2 {
    /**
     * Selects the branch in render; values 0 to 28 pick a listed case, and any other value,
     * including a negative one, falls to the default call.
     */
    public final int index;
    /**
     * The four argument slots are untyped. Most cases read an s5.q_2 from thirdArg, but cases 2,
     * 10, 12, 14 and 28 read other types there, so the constructor used and the index must agree.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Change mask from the call site; render passes changed | 1 through
     * ComposeUtils.updateChangedFlags, so bit 0 is always set on the value it forwards.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of every case.
     */
    public final int flags;

    /**
     * General form: the arguments fill firstArg to fourthArg in order, so a call site must already
     * list them in the slot order its case reads, not in the target's parameter order.
     */
    public ComposeRenderLambda(Object o, Object o2, Object o3, Object o4, int changed, int i, int index) {
        super(2);
        this.index = index;
        this.firstArg = o;
        this.secondArg = o2;
        this.thirdArg = o3;
        this.fourthArg = o4;
        this.changed = changed;
        this.flags = i;
    }

    /**
     * Copies the fields into locals and runs exactly one call chosen by index, handing on the
     * composer given to invoke.
     */
    public final void render(h5.m_2 composer, int changedBits) {
        int index = this.index;
        int changed = this.changed;
        Object fourthArg = this.fourthArg;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        switch (index) {
            case 0:
                HttpMethod.ChatPanel((ChatController) firstArg, (k1_2) secondArg, (s5.q_2) thirdArg, (ComposeFunction3) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 1:
                // Case 1 passes thirdArg before secondArg, so the target receives the s5.q_2
                // second and the ReactionRollbackHandler third.
                AccountScreensKt.RouterHost((Router) firstArg, (s5.q_2) thirdArg, (ReactionRollbackHandler) secondArg, (ComposeFunction3) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 2:
                reading.ArticleComposablesKt.FeedItemContent((HeadlineViewModel) firstArg, (HeadlineClusterListener) secondArg, (HScrollHolder) thirdArg, (a0_2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 3:
                // Order example: an instance built with the constructor taking (o, o2, o3,
                // modifier) and index 3 holds o3 in fourthArg and modifier in thirdArg, and this
                // line passes them as (o, o2, o3, modifier), so the target sees the caller's
                // order.
                sections.ArticleComposablesKt.showContentSection((TrendingViewModel) firstArg, (ArticleViewModel) secondArg, (Function0) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 4:
                reading.ArticleComposablesKt.showReadingResults((ReadingStats) firstArg, (ReadingGameUpdateMessage) secondArg, (Function0) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 5:
                NotificationCenterFragment.renderNotification((NotificationCenterFragment) firstArg, (ArticleModel) secondArg, (Function2) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 6:
                articles.ArticleComposablesKt.ScaffoldSection((ActivityFeedPager) firstArg, (Function2) secondArg, (s5.q_2) thirdArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 7:
                articles.ArticleComposablesKt.ArticlesEmptyState((WriterArticlesFeed) firstArg, (Function1) secondArg, (Function1) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 8:
                // Case 8 passes firstArg, thirdArg, secondArg, fourthArg, which puts the s5.q_2
                // ahead of the String.
                EmailScreens.ConfirmEmailScreen((Function1) firstArg, (s5.q_2) thirdArg, (String) secondArg, (ColorSpec) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 9:
                reading.ArticleComposablesKt.SearchBar((Function1) firstArg, (s5.q_2) thirdArg, (Function2) secondArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 10:
                // Case 10 reads a Function1 from thirdArg and an a0_2 from fourthArg, and passes
                // no s5.q_2 at all.
                articles.ArticleComposablesKt.UserListSelector((List) firstArg, (Set) secondArg, (Function1) thirdArg, (a0_2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 11:
                AccountScreensKt.articlePager((Article) firstArg, (ProfileRepository) secondArg, (List) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 12:
                // Case 12 casts both firstArg and thirdArg to User and passes a String last.
                io.ktor.utils.io.o_2.f((User) firstArg, (Function0) secondArg, (User) thirdArg, (String) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 13:
                articles.ArticleComposablesKt.drawSectionWithList((SocialFeedEntry) firstArg, (Function0) secondArg, (Function0) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 14:
                ThreadComposablesKt.titledRow((String) firstArg, (String) secondArg, (Function0) thirdArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 15:
                CommentComposables.TitleBarWithAction((String) firstArg, (String) secondArg, (Function0) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 16:
                CommentComposables.CategoryIcon((String) firstArg, (String) secondArg, (s5.q_2) thirdArg, (CategoryItem) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 17:
                articles.ArticleComposablesKt.TextFieldWithPlaceholder((CommentState) firstArg, (String) secondArg, (Function1) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 18:
                CommentComposables.PublisherAvatar((String) firstArg, (String) secondArg, (s5.q_2) thirdArg, (FollowRollbackHandler) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 19:
                ComposeUtils.UserContentImageView((UserContentImage) firstArg, (k6.l_2) secondArg, (s5.q_2) thirdArg, (FollowRollbackHandler) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 20:
                articles.ArticleComposablesKt.LabeledTile((a6.c_2) firstArg, (String) secondArg, (String) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 21:
                ComposeUtils.PlacePickerList((PlacePickerState) firstArg, (Function1) secondArg, (s5.q_2) thirdArg, (a0_2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 22:
                articles.ArticleComposablesKt.PostDetailsLinks((UserContentPost) firstArg, (Function0) secondArg, (Function0) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 23:
                CommentComposables.TldrContent((h1_2) firstArg, (Function1) secondArg, (Function1) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 24:
                io.ktor.utils.io.o_2.I((Article) firstArg, (ArticleCommentsPager) secondArg, (Function0) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 25:
                ComposeUtils.SelectableList((List) firstArg, (String) secondArg, (Function1) fourthArg, (s5.q_2) thirdArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 26:
                // Case 26 passes thirdArg second and secondArg third, the same swap that case 1
                // makes.
                ApiClient.FollowResponseContent((Function0) firstArg, (s5.q_2) thirdArg, (FollowResponseHandler) secondArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 27:
                // Case 27 is the one branch whose target takes the s5.q_2 first; the dedicated
                // constructor stores its arguments so that this order lines up.
                ComposableRenderer.SelectionContent((s5.q_2) thirdArg, (SelectionState) firstArg, (Function1) secondArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            case 28:
                ApiClient.SheetLayout((c0_2) firstArg, (y7_2) secondArg, (q4_2) thirdArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
                return;
            // Reached for any index outside 0 to 28; firstArg must then be a g1_2, or the cast
            // fails.
            default:
                androidx.compose.ui.layout.a_2.d((g1_2) firstArg, (s5.q_2) thirdArg, (Function2) secondArg, (Function2) fourthArg, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
        }
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        // The second argument must be a Number; a null there throws NullPointerException before
        // render runs.
        render((h5.m_2) composer, ((Number) changedBits).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Stores o3 in fourthArg and the modifier in thirdArg, so callers of the many cases whose
     * target takes the s5.q_2 last can pass their arguments in that target's order.
     */
    public ComposeRenderLambda(Object o, Object o2, Object o3, s5.q_2 modifier, int changed, int i, int index) {
        super(2);
        this.index = index;
        this.firstArg = o;
        this.secondArg = o2;
        this.fourthArg = o3;
        this.thirdArg = modifier;
        this.changed = changed;
        this.flags = i;
    }

    /**
     * Takes the s5.q_2 second and stores it in thirdArg, which matches cases 1, 8, 9, 26 and the
     * default, where the target's second parameter is read from thirdArg.
     */
    public ComposeRenderLambda(Object o, s5.q_2 modifier, Object o2, Object o3, int changed, int i, int index) {
        super(2);
        this.index = index;
        this.firstArg = o;
        this.thirdArg = modifier;
        this.secondArg = o2;
        this.fourthArg = o3;
        this.changed = changed;
        this.flags = i;
    }

    /**
     * Fixes index at 27 and maps its typed arguments to the slots that case 27 reads, so this form
     * can only produce the SelectionContent call.
     */
    public ComposeRenderLambda(s5.q_2 modifier, SelectionState selection, Function1 function, Function2 content, int changed, int i) {
        super(2);
        this.index = 27;
        this.thirdArg = modifier;
        this.firstArg = selection;
        this.secondArg = function;
        this.fourthArg = content;
        this.changed = changed;
        this.flags = i;
    }
}
