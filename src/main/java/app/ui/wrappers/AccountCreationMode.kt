package app.ui.wrappers

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** How account creation runs: the full flow (ordinal 0), phone only, or phone for contacts. */
enum class AccountCreationMode : Parcelable {
    // Ordinal 0 shows the account list (ScreenRenderer); its name is ours, no caller names it.
    FULL,
    PHONE_ONLY,
    PHONE_FOR_CONTACTS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Travels by name: ParcelCreator(26) reads it back with valueOf.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountCreationMode> = ParcelCreator(26)
    }
}
