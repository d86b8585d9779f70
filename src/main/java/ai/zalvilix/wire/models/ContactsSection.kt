package ai.zalvilix.wire.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsSection(
    val title: String,
    val prompt: String,
    val contacts: List<NamedInviteContact>,
    @Json(name = "log_id") val logID: String,
    @Json(name = "referral_url") val referralURL: String,
    @Json(name = "show_rewards_link") val showRewardsLink: Boolean? = null,
): Parcelable {
  companion object {
    // Reads the fields in the order written by writeToParcel.
    @JvmField
    val CREATOR: Parcelable.Creator<ContactsSection> = object : Parcelable.Creator<ContactsSection> {
      override fun createFromParcel(parcel: Parcel): ContactsSection {
        // Every non-null field is written with writeString, so these reads expect a string. A null
        // read throws.
        val title = parcel.readString()!!
        val prompt = parcel.readString()!!
        val count = parcel.readInt()
        // The count written by writeToParcel sizes the list and tells how many entries to read.
        val contacts = ArrayList<NamedInviteContact>(count)
        repeat(count) {
          contacts.add(NamedInviteContact.CREATOR.createFromParcel(parcel))
        }
        val logID = parcel.readString()!!
        val referralURL = parcel.readString()!!
        // One int flags presence: 0 means null. Only when present, a second int carries the value.
        val showRewardsLink = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        return ContactsSection(title, prompt, contacts, logID, referralURL, showRewardsLink)
      }

      override fun newArray(size: Int): Array<ContactsSection?> = arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  /**
   * The field order here must match createFromParcel exactly, because Parcel has no field names.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(title)
    out.writeString(prompt)
    out.writeInt(contacts.size)
    contacts.forEach {
      it.writeToParcel(out, flags)
    }
    out.writeString(logID)
    out.writeString(referralURL)
    // A nullable Boolean takes one int (0) when null and two ints (1, value) otherwise.
    if (showRewardsLink == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (showRewardsLink) 1 else 0)
    }
  }
}
