/*
 * A feed tab for one category that can be put in a Parcel. Only categoryId and hasHeader are
 * stored, because tabId and sourceMapping are rebuilt from categoryId in the property
 * initializers; categoryId 42 gives the tab "/feed/subcategory/42".
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import android.os.Parcel
import android.os.Parcelable
import app.enums.FeedType as SourceType

/** A filter by category. */
data class CategoryFilter(
    val categoryId: Long,
    val hasHeader: Boolean,
) : TabItem,
    Parcelable {
    /** The feed path of this filter. */
    override val tabId = "/feed/subcategory/$categoryId"

    /** The source this feed maps to. */
    override val sourceMapping =
        SourceMapping(
            SourceType.FEED_CATEGORY,
            categoryId.toString(),
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeLong(categoryId)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (hasHeader) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR =
            object : Parcelable.Creator<CategoryFilter> {
                override fun createFromParcel(parcel: Parcel): CategoryFilter {
                    // The reads must follow the order of writeToParcel, the long first and then
                    // the int, or the values come back mixed up.
                    return CategoryFilter(
                        categoryId = parcel.readLong(),
                        hasHeader = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<CategoryFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
