package app.feed

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The local feed source, a stateless Parcelable singleton. */
object LocalFeedSource : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A singleton has no state: one marker int, which ParcelCreator(6) reads and drops.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LocalFeedSource> = ParcelCreator(6)
}
