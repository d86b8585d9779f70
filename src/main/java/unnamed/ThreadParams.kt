/*
 * Parcelable wrapper around a single thread id string. writeToParcel writes only that string, and
 * CREATOR reads it back through ParcelCreator kind 0, so the two must stay in step. Equality and
 * hash code depend only on threadId.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ThreadParams(
    @JvmField val threadId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(threadId)
    }

    override fun toString(): String = "Params(threadId=$threadId)"

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ThreadParams> = ParcelCreator(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadParams) return false

        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        return threadId.hashCode()
    }
}
