package app.feed

/** One home tab: its title, the filter its feed loads and how that feed refreshes. */
class FeedTab2(
    @JvmField val title: String,
    @JvmField val filter: FeedFilter,
    @JvmField val refreshMode: FeedRefreshMode,
)
