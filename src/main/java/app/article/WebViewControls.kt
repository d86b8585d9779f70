package app.article

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/** The article screen's web-view controls: the buttons inside the top toolbar and the text-selection popup. */
object WebViewControls {

    /** Reload and forward buttons of the web view; reload is off while a highlight is being created. */
    @Composable
    fun WebViewFloatingActionButtons(
        isBookmarked: Boolean,
        isCreatingHighlight: Boolean?,
        onReload: () -> Unit,
        onForward: () -> Unit,
        iconSize: Float = 0f,
    ) {
        val size = if (iconSize > 0f) iconSize.dp else ToolbarIconSize
        IconButton(onClick = onReload, enabled = isCreatingHighlight != true) {
            Icon(Icons.Filled.Refresh, contentDescription = "Reload", modifier = Modifier.size(size))
        }
        IconButton(onClick = onForward, enabled = !isBookmarked) {
            ForwardIcon(size)
        }
    }

    /** Popup over selected text: highlight (only in the highlight gate), share and comment. */
    @Composable
    fun WebViewTextSelectionPopup(
        onHighlight: () -> Unit,
        onShare: () -> Unit,
        onComment: () -> Unit,
        isInHighlightMainGate: Boolean,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isInHighlightMainGate) {
                TextButton(onClick = onHighlight) { Text(stringResource(R.string.highlights_create_highlight_button)) }
            }
            TextButton(onClick = onShare) { Text(stringResource(R.string.share)) }
            TextButton(onClick = onComment) { Text(stringResource(R.string.comments_title)) }
        }
    }
}

/** The article screen's bottom toolbar over the web view: the reader view toggle, forward, comments, link post and share. */
object ArticleToolbars {

    @Composable
    fun ArticleToolbar(
        article: Article?,
        isAtRoot: Boolean,
        isReaderViewEnabled: Boolean?,
        onToggleReaderView: () -> Unit,
        onForward: () -> Unit,
        onComments: () -> Unit,
        onLinkPost: () -> Unit,
        onShare: () -> Unit,
        iconSize: Float = 0f,
    ) {
        val size = if (iconSize > 0f) iconSize.dp else ToolbarIconSize
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The reader view is for the article's own page: the toggle is dimmed once the page went elsewhere.
            IconButton(onClick = onToggleReaderView) {
                ReaderModeButtonContent(size.value, 1, isAtRoot, isReaderViewEnabled == true).invoke(currentComposer, 0)
            }
            IconButton(onClick = onForward) { ForwardIcon(size) }
            Spacer(Modifier.weight(1f))
            // Article actions need a loaded article; reader view keeps them too.
            if (article != null || isReaderViewEnabled == true) {
                IconButton(onClick = onComments) {
                    Icon(painterResource(R.drawable.comment), contentDescription = null, modifier = Modifier.size(size))
                }
                IconButton(onClick = onLinkPost) {
                    Icon(painterResource(R.drawable.share_2), contentDescription = null, modifier = Modifier.size(size))
                }
                IconButton(onClick = onShare) {
                    Icon(painterResource(R.drawable.share), contentDescription = null, modifier = Modifier.size(size))
                }
            }
        }
    }
}

/** The TL;DR panel over the article: a spinner while loading, the summary with a close button once shown, nothing when idle. */
@Composable
fun WebViewTopBar(pageState: StateFlow<TldrState>, onClose: () -> Unit, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val state = pageState.collectAsState().value
    when {
        state is TldrShowing -> Column(modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(state.config.title, Modifier.weight(1f))
                IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, contentDescription = "Retry") }
                IconButton(onClick = onClose) { CloseIcon(ToolbarIconSize) }
            }
            Text(state.tldr)
        }
        state === ReaderModeOption.SECOND -> CircularProgressIndicator(modifier)
        else -> Unit
    }
}
