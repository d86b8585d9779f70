package app.host

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** A WireFragment's saved state: whether its header border is visible. */
class WireFragmentState(
    var headerBorderVisible: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is an int, nonzero meaning true, as ParcelCreator(1) reads it.
        out.writeInt(if (headerBorderVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WireFragmentState> = ParcelCreator(1)
    }
}
