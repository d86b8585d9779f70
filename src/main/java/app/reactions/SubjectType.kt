package app.reactions

import android.os.Parcel
import android.os.Parcelable

/** What a reacters list belongs to (ReactersListFragment's "subject_type" argument); only thread messages have one. */
enum class SubjectType : Parcelable {
    Message;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubjectType> {
        override fun createFromParcel(source: Parcel): SubjectType = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<SubjectType?> = arrayOfNulls(size)
    }
}
