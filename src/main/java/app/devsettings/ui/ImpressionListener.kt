/*
 * Turns selection changes into post impressions: the keys in each changed set are looked up as
 * posts in the session's holder, and both resulting lists are passed to the impression tracker.
 */
package app.devsettings.ui

import app.feed.ImpressionTracker
import app.session2.UserSession
import app.viewtracking.SelectionListener

class ImpressionListener(
    private val impressionTracker: ImpressionTracker,
    private val userSession: UserSession,
    private val kind: Int,
) : SelectionListener {
    override fun onSelectionChanged(newlyViewable: Set<*>, newlyNotViewable: Set<*>) {
        // Keys that are not strings, or that have no stored post, are dropped silently.
        val newlyViewable = newlyViewable.filterIsInstance<String>()
            .mapNotNull { userSession.holder.userPosts.get(it) }
        val newlyNotViewable = newlyNotViewable.filterIsInstance<String>()
            .mapNotNull { userSession.holder.userPosts.get(it) }

        ImpressionTracker.trackPosts(impressionTracker,
            newlyViewablePosts = newlyViewable,
            newlyNotViewablePosts = newlyNotViewable,
        )
    }
}
