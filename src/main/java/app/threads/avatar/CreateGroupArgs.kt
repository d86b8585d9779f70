/*
 * Carries the member ids, initial search filter and optional source mapping for group creation
 * across a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order (list, string, mapping), so adding or reordering a field means changing both.
 */
package app.threads.avatar

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable

class CreateGroupArgs(
    groupMemberIds: ArrayList<String>,
    @JvmField val initialSearchFilter: String,
    @JvmField val sourceMapping: SourceMapping?,
) : Parcelable {
    @JvmField
    val groupMemberIds: List<String> = groupMemberIds

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGroupArgs> = object : Parcelable.Creator<CreateGroupArgs> {
            // A null list or filter read from the parcel throws here because of !!, while a null
            // source mapping is allowed.
            override fun createFromParcel(parcel: Parcel) = CreateGroupArgs(parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readParcelable(SourceMapping::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<CreateGroupArgs>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(groupMemberIds)
        dest.writeString(initialSearchFilter)
        dest.writeParcelable(sourceMapping, flags)
    }
}
