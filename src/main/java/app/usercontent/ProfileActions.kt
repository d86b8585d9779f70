package app.usercontent

import ai.zalvilix.wire.userlist.UserListFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.follow.FollowersSource
import app.ui.follow.FollowingSource
import app.ui.follow.UserListSource

/** Fragments a profile header opens for a user: the users they follow and their followers (ProfileHeader's two stats). */
object ProfileActions {
    fun profileAction(userId: String): Fragment = userList(FollowingSource(userId))

    fun followAction(userId: String): Fragment = userList(FollowersSource(userId))

    private fun userList(source: UserListSource): Fragment =
        UserListFragment().apply { arguments = bundleOf("source" to source) }
}
