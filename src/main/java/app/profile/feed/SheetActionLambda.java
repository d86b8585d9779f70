/*
 * Backs the lazy values and click actions of a ProfileBottomSheet, one per variant, each computed
 * on demand from the sheet's ids, state holders and user session. Variants 0 and 1 build the
 * articles and comments tabs, and 4 builds a links and comments DataSource pair. Variant 5
 * collects the already-built tabs, 6 and the default look up the cached user and writer, and 2 and
 * 3 navigate. Variant 5 reads the sheet's title and menu states and casts them to ArticlesTab and
 * Comments, the types variants 0 and 1 produce.
 */
package app.profile.feed;

import ai.zalvilix.wire.models.Author;
import ai.zalvilix.wire.models.SourceMapping;
import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.profile.bottomsheet.NotificationByUserSettingsSheet;
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet;
import android.os.Bundle;
import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.model2.StateCache;
import app.session2.UserSession;
import app.session2.UserSessionLookup;
import app.feed.ImpressionCache;
import app.feed.ImpressionTracker;
import app.feed4.UserFeedFilter;
import app.feed4.UserPostFeedModel;
import app.devsettings.ui.CommentsTabItem;
import app.devsettings.ui.LinksTabItem;
import app.devsettings.ui.DataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lazily derived state and actions of ProfileBottomSheet; variant selects which one.
public final class SheetActionLambda extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final ProfileBottomSheet sheet;

    public SheetActionLambda(ProfileBottomSheet profileBottomSheet, int variant) {
        super(0);
        this.variant = variant;
        this.sheet = profileBottomSheet;
    }

    /**
     * Variant 2 only pops the sheet's back stack. Variant 3, and any other value reaching the
     * default, opens the per-user notification settings sheet.
     */
    public final void openNotificationSettings() {
        ProfileBottomSheet sheet = this.sheet;
        switch (this.variant) {
            case 2:
                FragmentNavigatorKt.createNavigator(sheet).popBackStack(0, null);
                return;
            default:
                {
                    FragmentNavigator navigator = FragmentNavigatorKt.createNavigator(sheet);
                    int stable = NotificationByUserSettingsSheet.$stable;
                    User user = sheet.getUser();
                    // Either id may be null: no user gives a null userId, and an empty author
                    // state gives a null writerId. Both are still written to the Bundle under the
                    // keys userId and writerId.
                    String userId = user != null ? user.getId() : null;
                    Author author = (Author) sheet.getAuthorState().getValue();
                    String writerId = author != null ? author.getId() : null;
                    androidx.fragment.app.Fragment settingsSheet = new NotificationByUserSettingsSheet();
                    // The initial capacity of 2 matches the two string arguments put below.
                    Bundle bundle = new Bundle(2);
                    bundle.putString("userId", userId);
                    bundle.putString("writerId", writerId);
                    settingsSheet.setArguments(bundle);
                    FragmentNavigator.navigate(navigator, settingsSheet, new BottomSheetArgs(true));
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Object tab = null;
                    int stable = ProfileBottomSheet.$stable;
                    // Without a writer id there is no articles tab: the lambda returns null
                    // instead of a tab, so consumers must handle an absent value.
                    String it = this.sheet.getWriterId();
                    if (it != null) {
                        UserSession userSession = UserSessionLookup.requireUserSession(this.sheet);
                        WriterArticlesFeed feed = new WriterArticlesFeed(userSession, it);
                        tab = new ArticlesTab(feed);
                    }
                    return tab;
                }
            case 1:
                {
                    Object tab = null;
                    int stable = ProfileBottomSheet.$stable;
                    // The comments tab likewise needs a user id; without one, null is returned.
                    String it2 = this.sheet.getUserId();
                    if (it2 != null) {
                        UserSession userSession2 = UserSessionLookup.requireUserSession(this.sheet);
                        UserCommentsPager source = new UserCommentsPager(userSession2, it2);
                        tab = new Comments(source);
                    }
                    return tab;
                }
            case 2:
                openNotificationSettings();
                return Unit.INSTANCE;
            case 3:
                openNotificationSettings();
                return Unit.INSTANCE;
            case 4:
                {
                    int stable = ProfileBottomSheet.$stable;
                    String it3 = this.sheet.getUserId();
                    DataSource[] tabItemArr;
                    // The pair of tabs is built only when a user id exists and the session's
                    // isExperimentEnabled returns false. Otherwise an empty DataSource array is
                    // returned, never null.
                    if (it3 != null && !UserSessionLookup.requireUserSession(this.sheet).isExperimentEnabled()) {
                        UserFeedFilter linksFilter = new UserFeedFilter(it3);
                        tabItemArr = new DataSource[2];
                        // The links feed model receives an ImpressionTracker built from the sheet,
                        // the filter's SourceMapping and the session's requestCache, so the
                        // tracker and the model share the same filter.
                        ImpressionCache impressionCache = UserSessionLookup.requireUserSession(this.sheet).requestCache;
                        SourceMapping feedFilter = linksFilter.getSourceMapping();
                        ImpressionTracker impressionRecorder = new ImpressionTracker(this.sheet, feedFilter, impressionCache);
                        UserSession userSession3 = UserSessionLookup.requireUserSession(this.sheet);
                        UserPostFeedModel linksSource = new UserPostFeedModel(linksFilter, impressionRecorder, userSession3);
                        // Index 0 always holds the links tab and index 1 the comments tab, so the
                        // order of the returned array is fixed.
                        tabItemArr[0] = new LinksTabItem(linksSource);
                        UserSession session = UserSessionLookup.requireUserSession(this.sheet);
                        UserCommentsPager commentsSource = new UserCommentsPager(session, it3);
                        tabItemArr[1] = new CommentsTabItem(commentsSource);
                    } else {
                        tabItemArr = new DataSource[0];
                    }
                    return tabItemArr;
                }
            case 5:
                {
                    kotlin.collections.builders.ListBuilder builder = new kotlin.collections.builders.ListBuilder();
                    // Tabs are added articles first, then comments, and each only when its state
                    // holds a non-null value, so the result has zero, one or two entries. A value
                    // of another type in either state fails the cast.
                    ArticlesTab articlesTab = (ArticlesTab) this.sheet.getTitleState().getValue();
                    if (articlesTab != null) {
                        builder.add(articlesTab);
                    }
                    Comments commentsTab2 = (Comments) this.sheet.getMenuState().getValue();
                    if (commentsTab2 != null) {
                        builder.add(commentsTab2);
                    }
                    return kotlin.collections.CollectionsKt.build(builder);
                }
            case 6:
                {
                    Object user = null;
                    int stable = ProfileBottomSheet.$stable;
                    // The user id is read once for the null check and again for the lookup. A
                    // cache miss yields null rather than an error, unlike the loaders that throw.
                    if (this.sheet.getUserId() != null) {
                        StateCache cache = UserSessionLookup.requireUserSession(this.sheet).holder.getUsers();
                        String it4 = this.sheet.getUserId();
                        user = (User) cache.getStateStorage().get(it4);
                    }
                    return user;
                }
            default:
                {
                    Object writer = null;
                    int stable = ProfileBottomSheet.$stable;
                    // Same pattern for the writer cache keyed by getWriterId: the result is null
                    // when there is no id or no cached Author.
                    if (this.sheet.getWriterId() != null) {
                        StateCache cache2 = UserSessionLookup.requireUserSession(this.sheet).holder.getWriters();
                        String it5 = this.sheet.getWriterId();
                        writer = (Author) cache2.getStateStorage().get(it5);
                    }
                    return writer;
                }
        }
    }
}
