package ai.zalvilix.wire.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreator

/**
 * Wire model object holding the type of streak display to show.
 * @property displayType The streak display type.
 */
@JsonClass(generateAdapter = true)
data class StreakDisplayUpdateMessage(
    @Json(name = "display_type") val displayType: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel carries only displayType as a single long, so CREATOR must read back exactly
        // one long.
        dest.writeLong(displayType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakDisplayUpdateMessage> = ParcelCreator(20)
    }
}
