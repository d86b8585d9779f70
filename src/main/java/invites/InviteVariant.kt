package invites

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** Which invites sheet is shown: inviting friends or finding friends. */
enum class InviteVariant : Parcelable {
    INVITE_FRIENDS,
    FIND_FRIENDS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Travels by name: ParcelCreator(11) reads it back with valueOf.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteVariant> = ParcelCreator(11)
    }
}
