/*
 * Stores a navigation state plus the saved states of its children for Parcel round trips.
 */
package app.nav

import android.os.Parcel
import android.os.Parcelable
import app.navigation.NavigationState
import app.parcel.ParcelableCreator

class SavedNavState(
    val navState: NavigationState,
    childState: ArrayList<Parcelable>,
) : Parcelable {
    /**
     * The constructor's ArrayList is exposed as a read-only List.
     */
    val childState: List<Parcelable> = childState

    override fun describeContents(): Int = 0

    /**
     * The order written is the navigation state, then the child count, then each child; the reader
     * must consume them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(navState, flags)
        out.writeInt(childState.size)
        for (p in childState) {
            out.writeParcelable(p, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedNavState> = ParcelableCreator(12)
    }
}
