/*
 * A feed tab for one publisher that can be put in a Parcel. Only publisherId is stored; tabId and
 * sourceMapping are rebuilt from it, so publisherId "abc" gives "/feed/publisher/abc".
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedType as SourceType

/** A filter by publisher. */
data class PublisherFilter(
    val publisherId: String,
) : TabItem,
    Parcelable {
    /** The feed path of this filter. */
    override val tabId = "/feed/publisher/$publisherId"

    /** The source this feed maps to. */
    override val sourceMapping =
        SourceMapping(
            SourceType.FEED_PUBLISHER,
            publisherId,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(publisherId)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR =
            object : Parcelable.Creator<PublisherFilter> {
                override fun createFromParcel(parcel: Parcel): PublisherFilter {
                    // readString returns a nullable String, and the !! throws if this slot holds
                    // null, so it relies on writeToParcel having written the id.
                    return PublisherFilter(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PublisherFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
