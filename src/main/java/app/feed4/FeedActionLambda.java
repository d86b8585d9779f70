/*
 * Wraps one of three no-argument actions for the links home screen. The kind is fixed at
 * construction, and every call acts on the captured fragment as it is at call time. Kind 0 opens
 * post search with animation and returns Unit, kind 1 returns the fragment's current feed count,
 * and other kinds build the home-feed pagers.
 */
package app.feed4;

import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment;
import ai.zalvilix.wire.usercontent.search.PostSearchFragment;

import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;
import app.factory.WireAppHelpersKt;
import kotlin.jvm.internal.Lambda;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedActionLambda extends Lambda implements Function0 {
   public final LinksHomeFragment fragment;
   public final int kind;

   public FeedActionLambda(LinksHomeFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      LinksHomeFragment fragment = this.fragment;
      // Every kind other than 0 and 1, negatives included, falls through to the pager-building
      // branch.
      switch (kind) {
         case 0:
            FragmentNavigator navigator = FragmentNavigatorKt.createNavigator(fragment);
            navigator.setAnimated(true);
            FragmentNavigator.navigate(navigator, new PostSearchFragment(), null, 6);
            return Unit.INSTANCE;
         case 1:
            int homeStable = LinksHomeFragment.$stable;
            return fragment.getFeeds().size();
         default:
            FeedRefreshChecker[] pagers = new FeedRefreshChecker[3];
            int pagerStable = FeedRefreshChecker.$stable;
            // The list keeps array order: Following, then For You, then Nearby, each pager looking
            // up the user session from the fragment on its own.
            pagers[0] = WireAppHelpersKt.createLinksHomePager(fragment, FollowingFeedFilter.INSTANCE, UserSessionLookup.requireUserSession(fragment));
            pagers[1] = WireAppHelpersKt.createLinksHomePager(fragment, ForYouFeedFilter.INSTANCE, UserSessionLookup.requireUserSession(fragment));
            pagers[2] = WireAppHelpersKt.createLinksHomePager(fragment, NearbyFeedFilter.INSTANCE, UserSessionLookup.requireUserSession(fragment));
            return kotlin.collections.ArraysKt.asList(pagers);
      }
   }
}
