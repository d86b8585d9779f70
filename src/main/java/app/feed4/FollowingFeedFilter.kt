/*
 * Singleton naming the following feed. The source mapping carries only the feed type and the path
 * is fixed, so the object holds no per-instance state.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

object FollowingFeedFilter : SaveRollbackHandler(), Parcelable {
    private val mapping = SourceMapping(FeedType.POST_FEED_FOLLOWING)
    private val pathValue = "/user_content/feed/following"
    override val sourceMapping: SourceMapping
        get() = mapping
    override val feedPath: String
        get() = pathValue

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one fixed int whatever the state, since the singleton has no fields to save.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FollowingFeedFilter> = ParcelCreator(5)
}
