/*
 * Refreshes content when active-time tracking restarts, but only once enough active time has
 * passed. Kind picks the threshold and the action: 0 reloads a feed fragment, 1 refetches
 * headlines, and any other kind returns a home fragment to its expanded first tab. The fragment is
 * cast to the type its kind expects.
 */
package app.feed

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HeadlineFragment
import ai.zalvilix.wire.feed.HomeFragment
import app.lambdas2.WireApi
import app.session2.UserSessionLookup
import app.timing.ActiveTimeTracker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import feedcore.FeedFragmentAction as FeedLambda
import feedcore.FeedFragmentHandler as FeedFragmentCallback

class AutoRefreshTick(val fragment: WireFragment, val kind: Int) :
    ActiveTimeTracker() {
  override fun onRestart(secondsActive: Long) {
    when (kind) {
      0 -> {
        if (secondsActive > 180000L) {
          val fragment = fragment as FeedFragment
          when (fragment.autoLoadMode.ordinal) {
            0 -> {
              // The loading flag is set before the request, so a second restart while a fetch is
              // in flight does not start another one.
              if (!fragment.isLoading.value) {
                fragment.isLoading.value = true

                fragment.impressionTracker.flush(false)

                val userSession = UserSessionLookup.requireUserSession(fragment)
                val endpoint = fragment.endpoint
                val call = WireApi.fetchFeed(userSession, endpoint)
                call.addCallbacks(
                    null,
                    FeedLambda(fragment, 5),
                    FeedFragmentCallback(fragment, 4),
                    FeedFragmentCallback(fragment, 5),
                )
                // Nothing is sent until the call is enqueued, which happens after its callbacks
                // are attached.
                call.enqueue(null)
              }
            }
            1 -> {
              fragment.refresh()
            }
          }
        }
      }
      1 -> {
        if (secondsActive > 180000L) {
          val fragment = fragment as HeadlineFragment
          fragment.fetchHeadlines()
        }
      }
      else -> {
        if (secondsActive > 1200000L) {
          val fragment = fragment as HomeFragment
          fragment.lifecycleScope.launch { ExpandAppBarLaunch(fragment).execute() }
        }
      }
    }
  }
}
