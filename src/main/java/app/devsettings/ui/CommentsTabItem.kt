/*
 * Wraps a user comments source as a tab item whose title is the comments string.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import app.profile.feed.UserCommentsPager as UserCommentsSource

class CommentsTabItem(
    val data: UserCommentsSource,
) : DataSource {
    override fun getTitleResId(): Int = R.string.comments_title
}
