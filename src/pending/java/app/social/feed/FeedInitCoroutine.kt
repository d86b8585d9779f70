/*
 * Loads the view model's initial page, and only after that suspending call returns, calls f(0, 0)
 * on its list state.
 */
package app.social.feed

import ai.zalvilix.wire.social.feed.SocialFeedFragment

suspend fun initFeed(fragment: SocialFeedFragment) {
    val feedViewModel = fragment
        .getFeedViewModel()
    feedViewModel.loadInitialPage()

    fragment
        .getFeedViewModel()
        .listState
        .f(0, 0)
}
