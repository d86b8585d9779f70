/*
 * Singleton filter for the recent post feed. It has a fixed path and a POST_FEED_RECENT source
 * mapping, so every reference is the same filter.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

object RecentFeedFilter : LinksFeedFilter() {
    override val path: String = "/user_content/feed/recent"

    override val sourceMapping: SourceMapping = SourceMapping(FeedType.POST_FEED_RECENT)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only a constant int, since the object holds no fields to save.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RecentFeedFilter> = ParcelCreator(11)
}
