/*
 * Supplies values for a profile screen fragment as a zero-argument callback, with the kind fixed
 * at construction selecting what invoke returns. Kind 0 opens the settings screen and returns
 * Unit, kinds 1 and 2 return whether a section should show, kind 3 and any kind above 4 return a
 * post feed model, and kind 4 returns the ordered array of profile tabs. The section checks and
 * the tab list read feed models and flags held by the fragment, and every branch looks up the user
 * session through the fragment, so the fragment must have one when invoke runs.
 */
package app.devsettings.ui;

import ai.zalvilix.wire.models.SourceMapping;
import ai.zalvilix.wire.profile.self.NeoProfileFragment;
import ai.zalvilix.wire.settings.SettingsScreenFragment;

import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.feed.ImpressionCache;
import app.feed.ImpressionTracker;
import app.feed4.BookmarkedFeedFilter;
import app.feed4.UserFeedFilter;
import app.feed4.UserPostFeedModel;
import kotlin.jvm.internal.Lambda;
import app.session2.UserSession;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import kotlin.collections.builders.ListBuilder;

public final class ProfileTabsProvider extends Lambda<Object> implements Function0<Object> {

    public final int kind;

    public final NeoProfileFragment fragment;

    public ProfileTabsProvider(NeoProfileFragment neoProfileFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = neoProfileFragment;
    }

    /**
     * Kind 3 builds a feed of the current user's own posts and every other kind builds that user's
     * bookmarked feed; both take the user id from the session holder's current user.
     */
    public final UserPostFeedModel createSource() {
        int i = this.kind;
        NeoProfileFragment neoProfileFragment = this.fragment;
        switch (i) {
            case 3:
                String str = UserSessionLookup.requireUserSession(neoProfileFragment).holder.getCurrentUser().getId();
                UserFeedFilter userFeedFilter = new UserFeedFilter(str);
                UserSession userSessionRequireUserSession = UserSessionLookup.requireUserSession(neoProfileFragment);
                ImpressionCache impressionCache = userSessionRequireUserSession.requestCache;
                SourceMapping sourceMapping = userFeedFilter.getSourceMapping();
                // The tracker receives the fragment, the filter's own source mapping and the
                // session's request cache; the model then combines the filter, the tracker and the
                // session.
                ImpressionTracker impressionTracker = new ImpressionTracker(neoProfileFragment, sourceMapping, impressionCache);
                UserSession userSessionRequireUserSession2 = UserSessionLookup.requireUserSession(neoProfileFragment);
                return new UserPostFeedModel(userFeedFilter, impressionTracker, userSessionRequireUserSession2);
            default:
                String str2 = UserSessionLookup.requireUserSession(neoProfileFragment).holder.getCurrentUser().getId();
                BookmarkedFeedFilter bookmarkedFeedFilter = new BookmarkedFeedFilter(str2);
                UserSession userSessionRequireUserSession3 = UserSessionLookup.requireUserSession(neoProfileFragment);
                ImpressionCache impressionCache2 = userSessionRequireUserSession3.requestCache;
                SourceMapping sourceMapping2 = bookmarkedFeedFilter.getSourceMapping();
                ImpressionTracker impressionTracker2 = new ImpressionTracker(neoProfileFragment, sourceMapping2, impressionCache2);
                UserSession userSessionRequireUserSession4 = UserSessionLookup.requireUserSession(neoProfileFragment);
                return new UserPostFeedModel(bookmarkedFeedFilter, impressionTracker2, userSessionRequireUserSession4);
        }
    }

    /**
     * Returns false only when the session's experiment flag is on and the chosen feed has no
     * unseen posts; kind 1 checks profileLazy and every other kind checks invitesLazy. For
     * example, with the experiment on and an empty unseen list the result is false, and with the
     * experiment off it is true whatever the feed holds.
     */
    public final Boolean canShowSection() {
        boolean z;
        int i = this.kind;
        boolean z2 = false;
        NeoProfileFragment neoProfileFragment = this.fragment;
        switch (i) {
            case 1:
                if (UserSessionLookup.requireUserSession(neoProfileFragment).isExperimentEnabled() && ((UserPostFeedModel) neoProfileFragment.profileLazy.getValue()).getUnseenPosts().isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }
                break;
            default:
                if (UserSessionLookup.requireUserSession(neoProfileFragment).isExperimentEnabled() && ((UserPostFeedModel) neoProfileFragment.invitesLazy.getValue()).getUnseenPosts().isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }
                break;
        }
        if (z) {
            z2 = true;
        }
        return Boolean.valueOf(z2);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                NeoProfileFragment neoProfileFragment = this.fragment;
                // The slide animation is set on the new navigator before navigate is called, so
                // the settings transition uses it.
                FragmentNavigator fragmentNavigatorCreateNavigator = FragmentNavigatorKt.createNavigator(neoProfileFragment);
                fragmentNavigatorCreateNavigator.setUseSlideAnimation(true);
                FragmentNavigator.navigate(fragmentNavigatorCreateNavigator, new SettingsScreenFragment(), null, 6);
                return Unit.INSTANCE;
            case 1:
                return canShowSection();
            case 2:
                return canShowSection();
            case 3:
                return createSource();
            case 4:
                NeoProfileFragment neoProfileFragment2 = this.fragment;
                // Links are added only when statsLazy holds true and saves only when profileState
                // holds true, each wrapping a feed model from the fragment, while the read-later
                // tab is added exactly once in either experiment state. For example, with the
                // experiment off, stats on and profileState off the result is links followed by
                // read-later.
                ListBuilder listBuilder = new ListBuilder();
                boolean experimentEnabled = UserSessionLookup.requireUserSession(neoProfileFragment2).isExperimentEnabled();
                ReadLaterTab readLaterTab = ReadLaterTab.INSTANCE;
                if (experimentEnabled) {
                    listBuilder.add(readLaterTab);
                }
                if (((Boolean) neoProfileFragment2.statsLazy.getValue()).booleanValue()) {
                    listBuilder.add(new LinksTabItem((UserPostFeedModel) neoProfileFragment2.profileLazy.getValue()));
                }
                if (((Boolean) neoProfileFragment2.profileState.getValue()).booleanValue()) {
                    listBuilder.add(new SavesTabItem((UserPostFeedModel) neoProfileFragment2.invitesLazy.getValue()));
                }
                // The read-later tab comes first when the experiment is on, otherwise last
                if (!experimentEnabled) {
                    listBuilder.add(readLaterTab);
                }
                // The built list is copied into a DataSource array; the zero-length array argument
                // only supplies the element type.
                return (DataSource[]) kotlin.collections.CollectionsKt.build(listBuilder).toArray(new DataSource[0]);
            default:
                // Any kind above 4 ends here and gets the bookmarked feed.
                return createSource();
        }
    }
}
