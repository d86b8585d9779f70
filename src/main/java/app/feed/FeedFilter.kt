package app.feed

/** The filter a feed fragment loads: any parcelable [TabItem]. */
typealias FeedFilter = TabItem
