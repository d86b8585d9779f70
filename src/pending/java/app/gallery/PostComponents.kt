package app.gallery

import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ChipButton
import app.ui.post.PostBookmarkToggle
import app.ui.post.PostLikeToggle
import app.ui.post.PostShareButton

/**
 * Shared Compose pieces for post screens: the action row and the comment footer.
 */

/** Minimum height of the comment footer's input and button rows. */
val FooterMinHeight = 36.dp

/** Space taken off the input's end padding and used as horizontal padding of quick-reaction chips. */
val SmallSpacing = 4.dp

/**
 * The footer inserts these exact strings and checks text against them, so the same values drive
 * both chip order and chip visibility.
 */
val QuickReactions = listOf(
  "❤️",
  "😂",
  "🔥",
)

/**
 * Action row for a [UserContentPost]: a like toggle, a bookmark toggle, and the share button.
 */
@Composable
fun PostActions(
  post: UserContentPost,
  onLikedChange: (Boolean) -> Unit,
  onBookmarkedChange: (Boolean) -> Unit,
  onClickShare: () -> Unit,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    PostLikeToggle(post, onLikedChange)
    PostBookmarkToggle(post, onBookmarkedChange)
    PostShareButton(onClickShare)
  }
}

/**
 * Bottom row with a comment input, quick-reaction chips and a send button; [content] is shown
 * in place of the send button while the input is empty.
 */
@Composable
fun CommentFooter(
  isGuest: Boolean,
  canComment: Boolean,
  onSubmitComment: suspend (String) -> Unit,
  onPromptToCompleteProfile: () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  FooterContainer(modifier = modifier) {
    // Passing this row scope lets the input's weight apply to the container row. The state stays
    // in remember calls, so the new wrapper object keeps it across recompositions.
    FooterContentLambda(isGuest, canComment, onPromptToCompleteProfile, onSubmitComment, content)(this)
  }
}

/**
 * Row holding the footer's content, with the minimum touch target size turned off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FooterContainer(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
  // Turning off the Material3 minimum touch size lets chips and buttons fit inside the 36dp footer
  // rows.
  CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
    Row(modifier = modifier, content = content)
  }
}

/** Shows the quick-reaction chips while [checked] is set; a tap passes the reaction on. */
@Composable
fun SwitchToggle(checked: Boolean, onCheckedChanged: (String) -> Unit) {
  AnimatedVisibility(visible = checked) {
    Row {
      QuickReactions.forEach { reaction ->
        ClickableChip(reaction, onCheckedChanged)
      }
    }
  }
}

@Composable
fun ClickableChip(label: String, onClick: (String) -> Unit) {
  ChipButton(
    onClick = { onClick(label) },
    contentPadding = PaddingValues(horizontal = SmallSpacing, vertical = 2.dp),
  ) {
    Text(label)
  }
}
