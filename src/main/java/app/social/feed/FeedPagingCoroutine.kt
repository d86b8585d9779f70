/*
 * Scrolls the fragment's feed list back to its first item at offset zero.
 */
package app.social.feed

import ai.zalvilix.wire.social.feed.SocialFeedFragment

suspend fun pageFeed(fragment: SocialFeedFragment) {
    fragment
        .feedContent()
        .listState
        .scrollToItem(0, 0)
}
