/*
 * Shows an article group from an ArticleGroupModel, and the model's state value picks what is
 * drawn. Loaded lists the group's title, its summary and its articles, ErrorState offers a retry
 * button, and any other state shows a spinner. The first load runs in a LaunchedEffect keyed on
 * the model, and a retry launches refresh on the coroutineScope passed in. Both refresh calls use
 * the session read from the composition local during composition.
 */
package ai.zalvilix.wire.articlegroup

import ai.zalvilix.wire.R
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.links.BrowserLauncher
import app.session2.LocalUserSessionLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.ArticleGroupModel

/**
 * The article-group screen: the group's title and summary, then one row per article (a tap opens
 * its URL); a spinner until the first load ends, a retry button when it failed.
 */
@Composable
fun ArticleGroupContent(viewModel: ArticleGroupModel, context: Context, coroutineScope: CoroutineScope) {
    // This is read during composition because a composition local cannot be read inside the effect
    // block or the click lambda; both refresh calls capture this value.
    val session = LocalUserSessionLookup.current
    // Loads once per model; a model kept across configuration changes keeps its state.
    LaunchedEffect(viewModel) {
        // The load is skipped when the model already holds Loaded data. An ErrorState or any other
        // state loads again when the effect starts for this model.
        if (viewModel.state.value !is ArticleGroupModel.Loaded) viewModel.refresh(session)
    }
    when (val state = viewModel.state.value) {
        is ArticleGroupModel.Loaded -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The header items come before the articles and take no key.
            item { Text(state.articleGroup.title, style = MaterialTheme.typography.headlineSmall) }
            // summaryMarkdown goes into a plain Text, so it is shown as the string it holds.
            item { Text(state.articleGroup.summaryMarkdown, style = MaterialTheme.typography.bodyMedium) }
            // Rows are keyed by article id, so ids within one group must be distinct.
            items(state.articles, key = { it.id }) { article ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { BrowserLauncher.openUrl(context, article.url, null) }
                        .padding(vertical = 4.dp),
                ) {
                    Text(article.title, style = MaterialTheme.typography.titleMedium)
                    Text(article.source, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        is ArticleGroupModel.ErrorState -> Column(Modifier.fillMaxSize().padding(16.dp)) {
            // A click handler cannot suspend, so the refresh is launched on the caller's scope; it
            // calls the same refresh as the first load.
            TextButton(onClick = { coroutineScope.launch { viewModel.refresh(session) } }) {
                Text(stringResource(R.string.retry))
            }
        }
        else -> Column(Modifier.fillMaxSize().padding(16.dp)) { CircularProgressIndicator() }
    }
}
