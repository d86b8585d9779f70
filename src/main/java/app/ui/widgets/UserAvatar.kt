package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.session2.UserSessionLookup
import app.users.displayName

/** Which of a user's profile pictures an avatar loads: the small, medium or large URL. */
enum class ButtonSize { Small, Medium, Large }

/**
 * A round picture of the session's cached user [userId] (its initials while loading or without a
 * picture); tapping calls onClick with the id, unless clickable is false or onClick is null.
 */
@Composable
fun UserAvatar(
    userId: String,
    size: ButtonSize,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    onClick: ((String) -> Unit)? = null,
) {
    val user = UserSessionLookup.current.current?.holder?.users?.get(userId)
    val imageUrl = when (size) {
        ButtonSize.Small -> user?.profileSmallUrl
        ButtonSize.Medium -> user?.profileMediumUrl
        ButtonSize.Large -> user?.profileLargeUrl
    }
    val initials = user?.let { initialsOf(it) }
    var avatarModifier = modifier.clip(CircleShape)
    if (clickable && onClick != null) {
        avatarModifier = avatarModifier.clickable { onClick(userId) }
    }
    app.ui.content.ImageComposables.UserImage(imageUrl, initials, avatarModifier)
}

/** Up to two capital letters: the first letters of the first two words of the user's display name. */
internal fun initialsOf(user: ai.zalvilix.wire.models.User): String? = user.displayName()?.split(' ')?.filter { it.isNotEmpty() }?.take(2)?.joinToString("") { it.take(1).uppercase() }
