/*
 * Wraps a FeedGetState as feed content through the BaseContentMarker interface.
 */
package app.feed3

data class EmptyFeedViewModel(val state: FeedGetState) : BaseContentMarker
