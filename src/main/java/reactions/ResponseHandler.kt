package reactions

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** A Parcelable enum that ParcelCreator restores by name; no caller names a constant yet. */
enum class ResponseHandler : Parcelable {
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Travels by name: ParcelCreator(28) reads it back with valueOf.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseHandler> = ParcelCreator(28)
    }
}
