/*
 * Names one user's bookmarked-post feed. The user id is fixed at construction; it sets both the
 * source mapping and the feed path, and it is the only value written to a parcel.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

class BookmarkedFeedFilter(val userId: String) : SaveRollbackHandler(), Parcelable {
    private val mapping = SourceMapping(FeedType.POST_FEED_BOOKMARKED, userId)
    /**
     * Built once at construction, so userId "u1" always yields
     * "/user_content/feed/user/bookmarked/u1".
     */
    private val pathValue = "/user_content/feed/user/bookmarked/$userId"
    override val sourceMapping: SourceMapping
        get() = mapping
    override val feedPath: String
        get() = pathValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkedFeedFilter> = ParcelCreator(4)
    }
}
