package feedcore

import ai.zalvilix.wire.models.SourceMapping
import app.enums.FeedType
import app.feed.TabItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The feed of articles saved for later; such a feed shows no highlights, chaining units or upsells. */
@Parcelize
object SavedFilter : TabItem {
    @IgnoredOnParcel
    override val tabId: String = "/feed/collection"

    @IgnoredOnParcel
    override val sourceMapping: SourceMapping = SourceMapping(FeedType.SAVED_FOR_LATER)
}
