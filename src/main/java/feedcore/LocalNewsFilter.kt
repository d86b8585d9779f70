package feedcore

import ai.zalvilix.wire.models.SourceMapping
import app.enums.FeedType
import app.feed.TabItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The local-news feed tab (the user's home location); a stateless filter. */
@Parcelize
object LocalNewsFilter : TabItem {
    @IgnoredOnParcel
    override val tabId: String = "/feed/region/local"

    @IgnoredOnParcel
    override val sourceMapping: SourceMapping = SourceMapping(FeedType.FEED_LOCAL)
}
