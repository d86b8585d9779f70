/*
 * Composables for a post's action controls: like and bookmark toggles, a counted chat-bubble
 * button, a share icon button and a Material like icon toggle. The toggles wrap IconAction in
 * LabeledToggle, a toggleable Box with checkbox role and no press indication. The buttons wrap
 * content in ActionContainer, a clickable Box with button role. IconAction draws the icon and,
 * only for a positive count, a spaced label. Callers own all state, so a toggle looks different
 * only after the caller passes back the new value.
 */
package app.post.actions

import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppTextStyles

/**
 * A tap calls onBookmarkedChange with the inverse of bookmarked, e.g. false gives true. The icon
 * flips only when the caller recomposes with the updated value.
 */
@Composable
fun BookmarkToggle(
    bookmarked: Boolean,
    onBookmarkedChange: (Boolean) -> Unit,
    count: Int,
    iconSize: Dp = DefaultIconSize,
    spacing: Dp = DefaultBookmarkSpacing,
) = LabeledToggle(bookmarked, onBookmarkedChange) {
    // With no content description, the icon adds no label of its own; the checkbox role and state
    // come from LabeledToggle.
    IconAction(
        painter = rememberVectorPainter(if (bookmarked) Icons.Filled.Bookmark else Icons.Outlined.Bookmark),
        contentDescription = null,
        count = count,
        iconSize = iconSize,
        spacing = spacing,
    )
}

/**
 * Being non-restartable, this has no restart scope of its own, so changes to post are picked up
 * when the caller recomposes.
 */
@Composable
@NonRestartableComposable
fun PostBookmarkToggle(
    post: UserContentPost,
    onBookmarkedChange: (Boolean) -> Unit,
) = BookmarkToggle(
    bookmarked = post.viewerHasBookmarked,
    onBookmarkedChange = onBookmarkedChange,
    count = post.bookmarkCount.toInt(),
)

/**
 * The count defaults to 0, so without one only the icon shows. The gap falls back to IconAction's
 * default of DefaultLikeSpacing.
 */
@Composable
@JvmName("ActionButton")
fun ActionButton(
    onClick: () -> Unit,
    iconSize: Dp = DefaultIconSize,
    count: Int = 0,
) = ActionContainer(onClick) {
    IconAction(
        painter = rememberVectorPainter(Icons.Outlined.ChatBubbleOutline),
        contentDescription = null,
        count = count,
        iconSize = iconSize,
    )
}

/**
 * This works like BookmarkToggle: a tap with liked true calls onLikedChange(false).
 */
@Composable
fun LikeToggle(
    liked: Boolean,
    onLikedChange: (Boolean) -> Unit,
    count: Int,
    iconSize: Dp = DefaultIconSize,
    spacing: Dp = DefaultLikeSpacing,
) = LabeledToggle(liked, onLikedChange) {
    IconAction(
        painter = rememberVectorPainter(if (liked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder),
        contentDescription = null,
        count = count,
        iconSize = iconSize,
        spacing = spacing,
    )
}

/**
 * This maps viewerHasReacted and reactionCount onto LikeToggle with default size and spacing.
 */
@Composable
@NonRestartableComposable
fun PostLikeToggle(
    post: UserContentPost,
    onLikedChange: (Boolean) -> Unit
) = LikeToggle(
    liked = post.viewerHasReacted,
    onLikedChange = onLikedChange,
    count = post.reactionCount.toInt()
)

/**
 * This shows only the share icon at iconSize, with no count or gap.
 */
@Composable
@JvmName("IconOnlyActionButton")
fun IconOnlyActionButton(
    onClick: () -> Unit,
    iconSize: Dp = DefaultIconSize,
) = ActionContainer(onClick) {
    Icon(
        imageVector = Icons.Outlined.Share,
        contentDescription = null,
        modifier = Modifier.size(iconSize),
    )
}

/**
 * Unlike LikeToggle, this uses Material's IconToggleButton, which keeps its default press
 * indication.
 */
@Composable
fun LikeButton(
    liked: Boolean,
    onClickLike: (Boolean) -> Unit,
) = IconToggleButton(
    checked = liked,
    onCheckedChange = onClickLike,
) {
    // This is the only control here with a spoken description, and it names the action a tap would
    // take. When liked, Color.Unspecified applies no tint, so the vector's own fill shows.
    Icon(
        imageVector = if (liked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
        contentDescription = if (liked) "Unlike" else "Like",
        tint = if (liked) Color.Unspecified else LocalContentColor.current,
    )
}

// Icon followed by its count; the count is only shown when positive.
@Composable
@JvmName("IconAction")
internal fun IconAction(
    painter: Painter,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    contentDescription: String?,
    count: Int = 0,
    iconSize: Dp = DefaultIconSize,
    spacing: Dp = DefaultLikeSpacing,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    // The default tint is the ambient content color with the ambient content alpha applied.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.size(iconSize),
        tint = tint,
    )
    // A count of zero or below shows the icon alone with no trailing gap.
    if (count > 0) {
        Spacer(Modifier.width(spacing))
        // Tabular digits keep the label width steady as the count changes.
        Text(
            text = count.toString(),
            style = LocalAppTextStyles.current.captionRegular.copy(fontFeatureSettings = "tnum"),
        )
    }
}

// Toggleable box without a press indication.
@Composable
private fun LabeledToggle(
    toggled: Boolean,
    onValueChange: (Boolean) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) = Box(
    modifier = Modifier.toggleable(
        value = toggled,
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = true,
        role = Role.Checkbox,
        onValueChange = onValueChange,
    ),
    contentAlignment = Alignment.Center,
) { content() }

/**
 * Unlike LabeledToggle, this keeps clickable's default press indication.
 */
@Composable
private fun ActionContainer(
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) = Box(
    modifier = Modifier.clickable(role = Role.Button, onClick = onClick),
    contentAlignment = Alignment.Center,
) { content() }

/**
 * This default sets the icon size for every control here except LikeButton.
 */
private val DefaultIconSize = 24.dp
/**
 * This also serves as IconAction's default gap, so ActionButton uses it too.
 */
private val DefaultLikeSpacing = 4.dp
/**
 * Bookmark labels sit closer to their icon, at 2dp, than like labels, at 4dp.
 */
private val DefaultBookmarkSpacing = 2.dp
