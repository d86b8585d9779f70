package app.devsettings.ui

import ai.zalvilix.wire.R
import app.feed4.UserPostFeedModel

/**
 * Profile tab for saved posts, backed by a user post feed model.
 */
class SavesTabItem(
    val feedData: UserPostFeedModel,
) : DataSource {
    override fun getTitleResId(): Int = R.string.profile_tab_saves
}
