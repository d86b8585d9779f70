package app.article

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp

// Icons of the article toolbar (ArticleToolbar, ArticleNavigationButtons), each drawn at the toolbar's icon size.

/** Close icon of the article toolbar. */
@Composable
fun CloseIcon(size: Dp) = Icon(Icons.Filled.Close, contentDescription = "Close", modifier = Modifier.size(size))

/** TL;DR icon: filled while the summary is shown, faded while the feature is off. */
@Composable
fun TldrIcon(size: Dp, enabled: Boolean, visible: Boolean) = Icon(
    if (visible) Icons.Filled.Info else Icons.Outlined.Info,
    contentDescription = "TL;DR",
    modifier = Modifier.size(size).alpha(if (enabled) 1f else 0.4f),
)

/** Read-later icon: filled while the article is saved for later. */
@Composable
fun ReadLaterIcon(size: Dp, isReadLater: Boolean) = Icon(
    if (isReadLater) Icons.Filled.Star else Icons.Outlined.Star,
    contentDescription = "Read later",
    modifier = Modifier.size(size),
)

/** Overflow (more actions) icon of the article toolbar. */
@Composable
fun OverflowIcon(size: Dp) = Icon(Icons.Filled.MoreVert, contentDescription = "More", modifier = Modifier.size(size))

/** Back icon of the in-page navigation buttons. */
@Composable
fun BackIcon(size: Dp) = Icon(Icons.Filled.ArrowBack, contentDescription = "Back", modifier = Modifier.size(size))

/** Forward icon of the in-page navigation buttons. */
@Composable
fun ForwardIcon(size: Dp) = Icon(Icons.Filled.ArrowForward, contentDescription = "Forward", modifier = Modifier.size(size))
