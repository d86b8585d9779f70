package ai.zalvilix.wire.login

import ai.zalvilix.wire.userlist.UserListRow
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.session2.requireUserSession

/** A matched contact's row: the user [userId] from [fragment]'s session, with a follow button unless it is [currentUserId]. */
@Composable
fun ContactRow(userId: String, currentUserId: String, fragment: Fragment) {
    val user = requireUserSession(fragment).holder.users[userId] ?: return
    UserListRow(user, currentUserId)
}
