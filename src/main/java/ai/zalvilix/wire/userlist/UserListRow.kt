/*
 * Draws one row of a user list. The avatar is followed by a column holding the display name and,
 * when the user has a full name, the username. The row ends with an optional trailing button. A
 * tap anywhere on the row finds the Fragment that hosts the Compose view and opens the user's
 * profile from it. The trailing button is either the default follow action or the one the caller
 * passes in. It is left out for the signed-in user's own row.
 */
package ai.zalvilix.wire.userlist

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.User
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import ai.zalvilix.wire.models.FollowSourceMapping
import app.enums.ReferrerScreen
import app.ui.DrawFollowButton
import app.ui.ReadRollbackHandler
import app.ui.layout.rowPadding
import app.ui.widgets.ButtonSize
import app.ui.widgets.UserAvatar
import app.ui2.rippleClickable
import app.users.displayName
import components.smallFontSize
import ui.showUserProfile

/**
 * One row of a user list: [user]'s avatar, display name and (when a full name is set) username;
 * tapping it opens the user's profile sheet. [currentUserId] is the signed-in user, whose own row
 * must never get the trailing button ([action]: follow, or block/unblock in the blocked list).
 */
@Composable
fun UserListRow(user: User, currentUserId: String, action: ReadRollbackHandler = ReadRollbackHandler.Follow) {
    // The view is read during composition so that the click lambda can look up the hosting
    // fragment later, when the tap happens.
    val view = LocalView.current
    Row(
        modifier = Modifier
            .rippleClickable(onClick = { view.findFragment<Fragment>().showUserProfile(user) })
            .rowPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserAvatar(user.id, ButtonSize.Medium, Modifier.size(48.dp), clickable = false)
        Spacer(Modifier.width(12.dp))
        // The text column takes all the width left over, which pushes the trailing button to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            // A null display name shows as empty text instead of failing.
            Text(
                text = user.displayName().orEmpty(),
                color = colorResource(R.color.text),
                fontWeight = FontWeight.SemiBold
            )
            // Copying the username into a local value lets the null check below smart-cast it to a
            // non-null String.
            val username = user.username
            // Both values must be present: a user without a full name shows only the display name
            // line.
            if (user.fullName != null && username != null) {
                Text(
                    text = username,
                    color = colorResource(R.color.secondary_gray),
                    fontSize = smallFontSize
                )
            }
        }
        // This comparison is the only guard against a self-follow button. The mapping tags the
        // action with the USER_LIST referrer and this row's user id.
        if (user.id != currentUserId) DrawFollowButton(user.id, action = action, mapping = FollowSourceMapping(ReferrerScreen.USER_LIST, user.id))
    }
}
