/*
 * Suspend wrapper that hands the given fragment to SocialFeedFragment.loadFeed.
 */
package app.social.feed

import ai.zalvilix.wire.social.feed.SocialFeedFragment

suspend fun loadFeedFragment(fragment: SocialFeedFragment) {
    SocialFeedFragment.loadFeed(fragment)
}
