/*
 * Feed filter for one place's posts. placeId builds both the request path and the POST_FEED_PLACE
 * source mapping, and that mapping decides equality.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

class PlaceFeedFilter(val placeId: String) : LinksFeedFilter() {
    override val path: String = "/user_content/feed/place/$placeId"

    override val sourceMapping: SourceMapping = SourceMapping(FeedType.POST_FEED_PLACE, placeId)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only placeId is written, because path and sourceMapping are derived from it on
        // construction.
        dest.writeString(placeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceFeedFilter> = ParcelCreator(10)
    }
}
