package avatars

import ai.zalvilix.wire.models.Thread
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.ui.content.DefaultAvatar
import app.ui.content.ImageComposables
import app.ui.theme.ThemeColors2
import app.ui.widgets.ButtonSize
import app.ui.widgets.UserAvatar

/**
 * A thread's round avatar of [avatarSize]: its photo (the URL that fits [size]), else its emoji,
 * else its other members' avatars (two overlapping ones for a group); tapping calls [onClick].
 */
@Composable
fun ThreadAvatar(
    thread: Thread,
    size: ButtonSize,
    avatarSize: Dp,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val photoUrl = when (size) {
        ButtonSize.Small -> thread.avatarPhotoSmallUrl
        ButtonSize.Medium -> thread.avatarPhotoMediumUrl
        ButtonSize.Large -> thread.avatarPhotoLargeUrl
    }
    var boxModifier = modifier.size(avatarSize)
    if (onClick != null) boxModifier = boxModifier.clickable { onClick() }
    val emoji = thread.avatarEmoji
    val members = thread.otherMembers
    when {
        photoUrl != null -> ImageComposables.UserImage(photoUrl, null, boxModifier.clip(CircleShape))
        emoji != null -> Box(boxModifier.clip(CircleShape).background(ThemeColors2.current.imagePlaceholder)) {
            ImageComposables.Text(emoji)
        }
        members.size >= 2 -> Box(boxModifier) {
            // The second member sits behind, the first is shifted to the bottom-end on top of it.
            val offset = avatarSize * 0.2f
            val innerSize = avatarSize - offset
            UserAvatar(members[1].id, size, Modifier.size(innerSize), clickable = false)
            UserAvatar(members[0].id, size, Modifier.offset(offset, offset).size(innerSize), clickable = false)
        }
        members.size == 1 -> UserAvatar(members[0].id, size, boxModifier, clickable = false)
        else -> DefaultAvatar(boxModifier)
    }
}
