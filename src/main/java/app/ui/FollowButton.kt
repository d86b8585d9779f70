/*
 * Draws a bordered follow or block button for one user, looking the user up in the current
 * session's user holder and choosing the label from that user's follow status. The tap is handed
 * to the chosen ReadRollbackHandler together with the host view, the user, the session, the id and
 * the source mapping, so what a tap does is decided by that handler.
 */
package app.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.FollowSourceMapping
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.TabWithContent
import app.session2.LocalUserSessionLookup

/**
 * These are lower bounds in the modifier below, so a longer label can widen the button past 96 dp.
 */
val ButtonWidth = 96.dp
val ButtonHeight = 32.dp

@Composable
fun DrawFollowButton(
    userId: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        start = 12.dp,
        top = 0.dp,
        end = 12.dp,
        bottom = 0.dp,
    ),
    enabled: Boolean = false,
    action: ReadRollbackHandler = ReadRollbackHandler.Follow,
    mapping: FollowSourceMapping?,
) {
    val strHolder = LocalView.current
    val session = LocalUserSessionLookup.current
    val users = session.holder.users
    // An id missing from the holder draws nothing at all, not an empty button.
    val user = users.byId[userId] ?: return
    val followStatus = user.followStatus

    val buttonText =
        when (action) {
            ReadRollbackHandler.Follow ->
                when {
                    // Checked in order, so a user with both flags set shows the following label; a
                    // null status falls through to plain follow.
                    followStatus?.followingViewer == true -> stringResource(R.string.following)
                    followStatus?.followedByViewer == true -> stringResource(R.string.follow_back)
                    else -> stringResource(R.string.follow)
                }
            ReadRollbackHandler.Block ->
                stringResource(
                    when {
                        // A null status counts as not blocked and shows block.
                        followStatus?.blockedByViewer == true -> R.string.unblock
                        else -> R.string.block
                    },
                )
        }

    val selectedColor = colorResource(R.color.gray_1)
    val color = colorResource(R.color.elevated_background)
    TabWithContent(
        onClick = {
                action.handleClick(strHolder, user, session, userId, mapping)
            },
        modifier =
            modifier
                .widthIn(ButtonWidth)
                .heightIn(ButtonHeight),
        containerColor = color,
        contentColor = selectedColor,
        border = BorderStroke(1.dp, colorResource(R.color.stroke_light)),
        padding = padding,
    ) {
        androidx.compose.material.Text(
            text = buttonText,
        )
    }
}
