/*
 * Asks the fragment's feed view model to load its next page.
 */
package app.social.feed

import ai.zalvilix.wire.social.feed.SocialFeedFragment

suspend fun refreshFeed(fragment: SocialFeedFragment) {
    val feedViewModel = fragment
        .getFeedViewModel()
    feedViewModel.loadNextPage()
}
