package feedcore

import ai.zalvilix.wire.models.SourceMapping
import app.enums.FeedType
import app.feed.TabItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The feed of articles the user has read (reading history); such a feed gets no chaining units or upsells. */
@Parcelize
object HistoryFilter : TabItem {
    @IgnoredOnParcel
    override val tabId: String = "/feed/history"

    @IgnoredOnParcel
    override val sourceMapping: SourceMapping = SourceMapping(FeedType.FEED_READING_LIST)
}
