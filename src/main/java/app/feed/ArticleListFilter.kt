/*
 * Describes an article-list tab by ids, source extra and optional title, image and feed-type
 * override, and writes them to a Parcel in a fixed order.
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedType
import unnamed.ParcelCreator

public data class ArticleListFilter(
    public val articleIds: List<String>,
    public val sourceExtra: String,
    public val title: String? = null,
    public val image: Int? = null,
    public val overrideSource: FeedType? = null,
) : TabItem, Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString; it always pairs
     * FeedType.ARTICLE_LIST with sourceExtra.
     */
    public override val sourceMapping: SourceMapping = SourceMapping(FeedType.ARTICLE_LIST, sourceExtra)
    override val tabId: String
        get() = "/feed/collection"

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(articleIds)
        out.writeString(sourceExtra)
        out.writeString(title)
        // Each nullable field is written as a 0/1 flag, then the value only when present: image 7
        // writes 1 then 7, null writes just 0.
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(image)
        }
        if (overrideSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(overrideSource.name)
        }
    }

    public companion object {
        @Suppress("UNUSED")
        @JvmField
        public val CREATOR: Parcelable.Creator<ArticleListFilter> =
            ParcelCreator(2)
    }
}
