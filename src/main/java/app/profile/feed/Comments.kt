/*
 * A profile feed tab for one user's comments. It passes its tab label to the superclass, returns
 * the wrapped pager, and compares and hashes by that pager alone.
 */
package app.profile.feed

import ai.zalvilix.wire.R
import app.paging.PagingStateHolder as Pageable

class Comments(@JvmField val data: UserCommentsPager) : ProfileFeedTab(R.string.user_profile_feed_tab_comments) {

    override fun pager(): Pageable = data

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Comments) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Comments(data=$data)"
}
