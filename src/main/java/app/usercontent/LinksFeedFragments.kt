package app.usercontent

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import app.feed4.LinksFeedFilter

/** Builds links feed screens for callers outside the feed package. */
object LinksFeedFragments {
    /** The links feed of [filter]. */
    @JvmStatic
    fun newInstance(filter: LinksFeedFilter): LinksFeedFragment = LinksFeedFragment.newInstance(filter)
}
