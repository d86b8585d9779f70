package app.invites2

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** Arguments of the referral link sheet: where it was opened from and an optional reference id. */
class ReferralParams(
    val source: String,
    val referenceId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ParcelCreator(12) reads source and then referenceId in this order.
        out.writeString(source)
        out.writeString(referenceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralParams> = ParcelCreator(12)
    }
}
