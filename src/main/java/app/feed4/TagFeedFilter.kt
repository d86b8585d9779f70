/*
 * Names the feed of posts for one hashtag. The hashtag sets both the source mapping and the feed
 * path once at construction, and it is the only value written to a parcel.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

class TagFeedFilter(val hashtag: String) : SaveRollbackHandler(), Parcelable {
    private val mapping = SourceMapping(FeedType.POST_FEED_TAG, hashtag)
    /**
     * For hashtag "cats" this is "/user_content/feed/tag/cats".
     */
    private val pathValue = "/user_content/feed/tag/$hashtag"
    override val sourceMapping: SourceMapping
        get() = mapping
    override val feedPath: String
        get() = pathValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hashtag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagFeedFilter> = ParcelCreator(7)
    }
}
