/*
 * Carries the invite variant, a source string and an optional link through a Parcel. writeToParcel
 * writes the variant first, then the source, then the link, so whatever reads the Parcel back must
 * read them in that same order.
 */
package app.invites

import android.os.Parcel
import android.os.Parcelable
import invites.InviteVariant
import unnamed.ParcelCreator

class InviteLinkArgs(
    val variant: InviteVariant,
    val source: String,
    val link: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.variant.writeToParcel(dest, flags)
        dest.writeString(this.source)
        dest.writeString(this.link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteLinkArgs> = ParcelCreator(10)
    }
}
