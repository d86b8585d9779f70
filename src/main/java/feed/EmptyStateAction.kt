package feed

import ai.zalvilix.wire.feed.HeadlineFragment

/** The empty headlines list's retry: fetches the headlines again. */
class EmptyStateAction(val fragment: HeadlineFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchHeadlines()
    }
}
