package ai.zalvilix.wire.webview.readeractivity

import ai.zalvilix.wire.R
import ai.zalvilix.wire.webview.WebViewFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.article.ReaderModeOption
import app.article.TldrShowing
import app.reader.ReaderLambda
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

/** Sets this view's Compose content under the app theme, disposed when owner's lifecycle is destroyed. */
fun ComposeView.setWireContent(owner: LifecycleOwner, content: @Composable () -> Unit) {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner))
    setContent { WireTheme(content = content) }
}

/** The reader screen's top bar: a back button that closes the activity (ReaderLambda kind 2), and the source page's title. */
@Composable
fun ReaderHeaderBar(activity: ReaderActivity, sourceFragment: WebViewFragment) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { ReaderLambda(activity, 2)() }) {
            Icon(painterResource(R.drawable.arrow_left), stringResource(R.string.generic_navigate_back_button_content_description))
        }
        Text(sourceFragment.pendingTitle.orEmpty())
    }
}

/** The reader screen's TL;DR panel: a button per TL;DR config while idle, a spinner while loading, then the summary. */
@Composable
fun ReaderTldrPanel(activity: ReaderActivity) {
    val state = activity.loadState.collectAsState().value
    Column(Modifier.padding(16.dp)) {
        when {
            state is TldrShowing -> Text(state.tldr)
            state === ReaderModeOption.SECOND -> CircularProgressIndicator()
            else -> Row {
                for (config in activity.userSession.holder.tldrConfigs) {
                    TextButton(onClick = { activity.fetchTldr(config) }) { Text(config.title) }
                }
            }
        }
    }
}
