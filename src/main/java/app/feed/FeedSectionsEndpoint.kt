/*
 * A parcelable tab item for the "/feed/sections" route whose source mapping is fixed to the
 * everything feed type when the object is initialized.
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedType
import unnamed.ParcelCreator

object FeedSectionsEndpoint : TabItem, Parcelable {
    override val sourceMapping: SourceMapping
    override val tabId: String
        get() = "/feed/sections"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a single int marker and no fields, since the singleton carries no per-instance
        // state to restore.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FeedSectionsEndpoint> = ParcelCreator(4)

    init {
        // The mapping is built once in the object's initializer and shared by every use of the
        // singleton.
        this.sourceMapping = SourceMapping(FeedType.FEED_EVERYTHING)
    }
}
