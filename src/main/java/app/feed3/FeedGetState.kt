package app.feed3

/** Why the feed shows its empty state; carried by [EmptyFeedViewModel]. */
enum class FeedGetState {
    NO_RESULTS,
}

/** The name search results use for [FeedGetState]. */
typealias EmptyFeedReason = FeedGetState
