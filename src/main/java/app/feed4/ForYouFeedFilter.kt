/*
 * Singleton naming the for-you feed, whose path is the sections endpoint. The source mapping
 * carries only the feed type, so nothing varies between uses.
 */
package app.feed4

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import app.enums.FeedType

object ForYouFeedFilter : SaveRollbackHandler(), Parcelable {
    private val mapping = SourceMapping(FeedType.POST_FEED_FOR_YOU)
    private val pathValue = "/user_content/feed/sections"
    override val sourceMapping: SourceMapping
        get() = mapping
    override val feedPath: String
        get() = pathValue

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fixed int is written because the object has no fields, so the parcelled form is the
        // same every time.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ForYouFeedFilter> = ParcelCreator(6)
}
