package destinations

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The primary navigation destination, a stateless Parcelable singleton. */
object PrimaryDestination : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A singleton has no state: one marker int, which ParcelCreator(24) reads and drops.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PrimaryDestination> = ParcelCreator(24)
}
