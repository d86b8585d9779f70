/*
 * Renders the TL;DR dialog's body: it starts the model's load once and redraws from the given
 * state flow, showing the summary text once the state is TldrShowing.
 */
package ai.zalvilix.wire.webview.tldr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.article.TldrShowing
import app.article.TldrState
import kotlinx.coroutines.flow.StateFlow
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme

/** The TL;DR dialog's body: loads the summary once, shows a spinner until it is there, then its text. */
@Composable
fun TldrDialogContent(model: TldrDialogModel, state: StateFlow<TldrState>) {
    // Keyed on model, so recomposition does not restart the load; only a different model instance
    // runs load again.
    LaunchedEffect(model) { model.load() }
    val current = state.collectAsState().value
    WireTheme {
        Column(Modifier.padding(16.dp)) {
            // Any state other than TldrShowing, Idle included, shows the spinner.
            if (current is TldrShowing) Text(current.tldr) else CircularProgressIndicator()
        }
    }
}
