/*
 * Wraps a user post feed model as a tab item whose title is the links string.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import app.feed4.UserPostFeedModel

class LinksTabItem(
    val feedData: UserPostFeedModel,
) : DataSource {
    override fun getTitleResId(): Int = R.string.profile_tab_links
}
