/*
 * Singleton tab item for the most-discussed feed, with a fixed tab id and a source mapping for
 * FEED_MOST_DISCUSSED. It holds no state, so its parcel form is only the constant 1.
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedType
import unnamed.ParcelCreator

object MostDiscussedFilter : TabItem, Parcelable {
    override val tabId: String get() = "/feed/discussed"
    override val sourceMapping: SourceMapping = SourceMapping(FeedType.FEED_MOST_DISCUSSED)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<MostDiscussedFilter> = ParcelCreator(9)
}
