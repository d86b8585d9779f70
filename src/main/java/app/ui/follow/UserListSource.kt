package app.ui.follow

import android.os.Parcel
import android.os.Parcelable

/** Which users a user list shows; passed to UserListFragment as its "source" argument. */
sealed class UserListSource : Parcelable {
    /** The signed-in user's matched contacts. */
    object Contacts : UserListSource()

    /** The users the signed-in user has blocked (opened from settings). */
    object Blocked : UserListSource()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            Contacts -> dest.writeInt(0)
            Blocked -> dest.writeInt(1)
            is FollowersSource -> { dest.writeInt(2); dest.writeString(userId) }
            is FollowingSource -> { dest.writeInt(3); dest.writeString(userId) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserListSource> = object : Parcelable.Creator<UserListSource> {
            override fun createFromParcel(source: Parcel): UserListSource = when (source.readInt()) {
                0 -> Contacts
                1 -> Blocked
                2 -> FollowersSource(source.readString()!!)
                else -> FollowingSource(source.readString()!!)
            }

            override fun newArray(size: Int): Array<UserListSource?> = arrayOfNulls(size)
        }
    }
}

/** The followers of the user [userId]. */
class FollowersSource(val userId: String) : UserListSource()

/** The users that [userId] follows. */
class FollowingSource(val userId: String) : UserListSource()
