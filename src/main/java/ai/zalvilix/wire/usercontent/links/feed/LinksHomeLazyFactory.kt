package ai.zalvilix.wire.usercontent.links.feed

import app.factory.createLinksHomePager
import app.feed4.FollowingFeedFilter
import app.feed4.ForYouFeedFilter
import app.feed4.RecentFeedFilter
import app.session2.UserSessionLookup

/**
 * Initializer of the lazy feeds of [LinksHomeFragment]: one pager per tab, Following (tab 0),
 * For You (tab 1, the first shown) and Recent. [kind] is the slot the fragment asks for (2, the feeds).
 */
class LinksHomeLazyFactory(
    @JvmField val fragment: LinksHomeFragment,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val session = UserSessionLookup.requireUserSession(fragment)
        return listOf(FollowingFeedFilter, ForYouFeedFilter, RecentFeedFilter).map { filter ->
            createLinksHomePager(fragment, filter, session)
        }
    }
}
