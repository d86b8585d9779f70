/*
 * Compose building blocks for the article screen's top bar and its history buttons. ArticleToolbar
 * draws a full-width row with a close button, slot content from the caller, a TLDR toggle, a
 * read-later toggle and an optional overflow button, each wired to the callbacks passed in.
 * ArticleNavigationButtons emits a back and forward pair into whatever layout calls it. Both share
 * ToolbarIconSize as their default icon size.
 */
package app.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope

/**
 * Default for both composables' iconSize; it also sets the toolbar row's height.
 */
val ToolbarIconSize: Dp = 24.dp

// Close button on the left, the caller's content in the middle, article actions on the right.
@Composable
fun ArticleToolbar(
    isTldrEnabled: Boolean,
    isTldrVisible: Boolean,
    onToggleTldr: () -> Unit,
    onClickClose: () -> Unit,
    onClickOverflow: () -> Unit,
    isReadLater: Boolean,
    onToggleReaderLater: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = ToolbarIconSize,
    showOverflow: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is applied to the inner Row, not this Column, so it cannot change the
    // full-width background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
    ) {
        // The row is exactly iconSize tall (24dp by default), and children are spaced 16dp apart.
        Row(
            modifier = modifier.height(iconSize),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onClickClose) {
                CloseIcon(iconSize)
            }
            // The weighted spacer takes all free width, so the close button sits at the start
            // while the content and the action buttons pack at the end.
            Spacer(Modifier.weight(1f))
            content()
            // When isTldrEnabled is false the button ignores clicks, and the icon gets both flags
            // to draw its state.
            IconButton(onClick = onToggleTldr, enabled = isTldrEnabled) {
                TldrIcon(iconSize, isTldrEnabled, isTldrVisible)
            }
            IconButton(onClick = onToggleReaderLater) {
                ReadLaterIcon(iconSize, isReadLater)
            }
            if (showOverflow) {
                IconButton(onClick = onClickOverflow) {
                    OverflowIcon(iconSize)
                }
            }
        }
    }
}

// Back and forward buttons, shown only when at least one direction is available.
@Composable
fun ArticleNavigationButtons(
    canGoBack: Boolean,
    canGoForward: Boolean,
    onClickBack: () -> Unit,
    onClickForward: () -> Unit,
    iconSize: Dp = ToolbarIconSize,
) {
    // When neither direction is available nothing is emitted, so the caller's layout keeps no
    // empty space; otherwise both buttons appear and each one is disabled on its own.
    if (canGoBack || canGoForward) {
        IconButton(onClick = onClickBack, enabled = canGoBack) {
            BackIcon(iconSize)
        }
        IconButton(onClick = onClickForward, enabled = canGoForward) {
            ForwardIcon(iconSize)
        }
    }
}
