/*
 * Tab item for one region, whose tab id and source mapping are both built from regionId. For
 * example, "north" gives "/feed/region/north".
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedType
import unnamed.ParcelCreator

data class RegionFilter(
    val regionId: String,
) : TabItem, Parcelable {
    /**
     * Computed once in the body, so data-class equality and copy still depend only on regionId.
     */
    override val tabId: String = "/feed/region/" + regionId
    override val sourceMapping: SourceMapping = SourceMapping(FeedType.FEED_REGION, regionId)

    override fun describeContents(): Int = 0

    /**
     * Only regionId is written, because both other properties are rebuilt from it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionFilter> = ParcelCreator(8)
    }
}
