package app.feed

/** How a feed tab refreshes itself after a long time in the background; fragments store it by ordinal. */
enum class FeedRefreshMode {
    NEW_ARTICLES_BANNER,
    FORCE_REFRESH,
}
