package app.feed

/** The row callbacks an [ArticleFeedAdapter] hands to its rows ([CompositeStyle]). */
typealias FeedDelegate = CompositeStyle
