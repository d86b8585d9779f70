/*
 * Feed filter for one user's posts. userId builds both the request path and a PROFILE source
 * mapping, and that mapping decides equality.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

class UserFeedFilter(val userId: String) : LinksFeedFilter() {
    override val path: String = "/user_content/feed/user/$userId"

    override val sourceMapping: SourceMapping = SourceMapping(FeedType.PROFILE, userId)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only userId is written, because path and sourceMapping are derived from it on
        // construction.
        dest.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeedFilter> = ParcelCreator(12)
    }
}
