package ai.zalvilix.wire.highlights

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Highlight
import app.feed.sections.HighlightItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** Body of the create-highlight sheet: the selected text and a button that submits it. */
@Composable
fun CreateHighlightContent(highlightedText: String?, onSubmit: suspend () -> Unit) {
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(highlightedText.orEmpty())
        Button(onClick = { scope.launch { onSubmit() } }) {
            Text(stringResource(R.string.highlights_create_highlight_button))
        }
    }
}

/** Header of the create-highlight sheet; says so once the highlight was submitted. */
@Composable
fun CreateHighlightTitle(submitted: Boolean) {
    Text(stringResource(if (submitted) R.string.highlights_create_highlight_done_title else R.string.highlights_create_highlight_title))
}

/** Actions under the highlights sheet: a button that closes it. */
@Composable
fun RateHighlightActions(onDismissSheet: () -> Unit) {
    Button(onClick = onDismissSheet) { Text(stringResource(R.string.close)) }
}

/**
 * Loads the highlight(s) once; shows a spinner meanwhile and an error text when loading failed, then [highlights]
 * with their vote buttons (none on the viewer's own, [isOwn]); a vote goes to [onVote].
 */
@Composable
fun RateHighlightContent(
    loadHighlight: suspend () -> Boolean,
    highlights: () -> List<Highlight> = { emptyList() },
    isOwn: (Highlight) -> Boolean = { false },
    onVote: (Highlight, Boolean) -> Unit = { _, _ -> },
) {
    var loaded by remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(Unit) { loaded = loadHighlight() }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        when (loaded) {
            null -> CircularProgressIndicator()
            false -> Text(stringResource(R.string.generic_error_message))
            // the items size their avatars by the text style, which the sheet's host does not set
            true -> ProvideTextStyle(MaterialTheme.typography.body1) {
                highlights().forEach { highlight ->
                    HighlightItem(highlight, isOwn(highlight), highlight.viewerVotedHelpful) { onVote(highlight, it) }
                }
            }
        }
    }
}
