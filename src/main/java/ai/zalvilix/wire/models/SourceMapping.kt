/*
 * Pairs a FeedType with an optional extra string, and can be carried both as JSON and in an
 * Android Parcel.
 */
package ai.zalvilix.wire.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.enums.FeedType
import unnamed.ParcelCreator

@JsonClass(generateAdapter = true)
public data class SourceMapping(
    public val source: FeedType,
    public val extra: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The enum is written by its name, then extra, which may be null; reading must follow this
        // same order.
        out.writeString(source.name)
        out.writeString(extra)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SourceMapping> = ParcelCreator(19)
    }
}
