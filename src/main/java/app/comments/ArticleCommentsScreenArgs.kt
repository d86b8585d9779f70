/*
 * Describes the arguments of an article comments screen and writes them to a Parcel. The subject
 * type is always ARTICLE, isEditable returns isPublished and isExpanded returns allowsComments.
 */
package app.comments

import unnamed.ParcelCreator
import android.os.Parcel
import android.os.Parcelable
import app.enums.ContentKind

class ArticleCommentsScreenArgs(
    override val subjectId: String,
    val isPublished: Boolean,
    val allowsComments: Boolean
) :
    PostState() {
    override val subjectType: ContentKind = ContentKind.ARTICLE
    override val isEditable: Boolean
        get() {
            return isPublished
        }
    override val isExpanded: Boolean
        get() {
            return allowsComments
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes subjectId first, then each flag as 1 or 0, so the reader must read them back in this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val i = 0
        out.writeString(subjectId)
        out.writeInt(if (isPublished) 1 else i)
        out.writeInt(if (allowsComments) 1 else i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleCommentsScreenArgs> = ParcelCreator(29)
    }
}
