package app.feed

/** A tab fragment that tells which filter it shows, so restored pages can be matched to tabs. */
interface FilterProvider {
    val filter: FeedFilter
}
