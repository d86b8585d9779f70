package app.devsettings.ui

import app.feed.ImpressionTracker
import app.session2.UserSession
import app.viewtracking.SelectionListener

class ImpressionListener(
    private val impressionTracker: ImpressionTracker,
    private val userSession: UserSession,
    private val kind: Int,
) : SelectionListener {
    /**
     * Only String keys are looked up. Ids with no entry in postsById are dropped, so trackPosts
     * receives known posts only.
     */
    override fun onSelectionChanged(newlyViewable: Set<Any>, newlyNotViewable: Set<Any>) {
        val newlyViewable = newlyViewable.filterIsInstance<String>()
            .mapNotNull { userSession.holder.getUserPosts().postsById.get(it) }
        val newlyNotViewable = newlyNotViewable.filterIsInstance<String>()
            .mapNotNull { userSession.holder.getUserPosts().postsById.get(it) }

        impressionTracker.trackPosts(
            viewedPosts = newlyViewable,
            unviewedPosts = newlyNotViewable,
        )
    }
}
