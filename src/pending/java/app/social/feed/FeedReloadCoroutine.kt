/*
 * Asks the fragment's feed view model to load its initial page.
 */
package app.social.feed

import ai.zalvilix.wire.social.feed.SocialFeedFragment

suspend fun reloadFeed(fragment: SocialFeedFragment) {
    val feedViewModel = fragment
        .getFeedViewModel()
    feedViewModel.loadInitialPage()
}
