/*
 * Pairs a referrer screen with an optional extra string, carried as JSON through Moshi or as an
 * Android Parcelable.
 */
package ai.zalvilix.wire.models

import android.os.Parcel
import android.os.Parcelable
import app.enums.ReferrerScreen
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreator

@JsonClass(generateAdapter = true)
data class FollowSourceMapping(val source: ReferrerScreen, val extra: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowSourceMapping> = ParcelCreator(14)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The enum goes out by name and extra follows it, so reading must take the two strings in
        // this order.
        out.writeString(source.name)
        out.writeString(this@FollowSourceMapping.extra)
    }
}
