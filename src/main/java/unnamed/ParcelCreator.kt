package unnamed

import android.os.Parcel
import android.os.Parcelable

// TEMPORARY (branch issue4-tmp only, reverted before merge): lets the UI kit build while the real
// ParcelCreator comes in with the models.
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = throw UnsupportedOperationException()
    override fun newArray(size: Int): Array<T?> = throw UnsupportedOperationException()
}
