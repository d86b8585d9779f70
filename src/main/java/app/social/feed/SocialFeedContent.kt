package app.social.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.responses.ArticleCommentFeedEntry
import app.session2.requireUserSession
import ai.zalvilix.wire.social.feed.SocialFeedFragment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.ArticleOpener
import app.feed.FunctionReferenceAdapter
import app.nux2.CallbackAdapter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import refresh.LoadMoreEffect

/**
 * Body of the social (comments) feed: pull to refresh over the feed's entries, or an empty view with a retry.
 */
@Composable
fun SocialFeedContent(fragment: SocialFeedFragment, scope: CoroutineScope, opener: ArticleOpener) {
    val feed = fragment.feedContent()
    // A refresh gesture runs the fragment's refresh; the indicator reflects the feed's isRefreshing.
    SwipeRefresh(
        state = rememberSwipeRefreshState(feed.initialLoading()),
        onRefresh = { scope.launch { SocialFeedFragment.loadFeed(fragment) } },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The pages hold the server's entries; each is shown with its article, comments and users from the session.
        val holder = fragment.requireUserSession().holder
        val items = feed.getCurrentItems().mapNotNull { item ->
            val entry = item as ArticleCommentFeedEntry
            holder.articles[entry.articleID]?.let { article ->
                SocialFeedEntry(entry.articleID, article, entry.displayedCommentIDs.mapNotNull { holder.articleComments[it] }, entry.socialContextUserIDs.mapNotNull { holder.users[it] })
            }
        }
        // The empty-state view and the feed are separate branches, so switching between them
        // replaces the content.
        if (items.isEmpty() && !feed.initialLoading()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                TextButton(onClick = { scope.launch { feed.loadInitialPage() } }) {
                    Text(stringResource(R.string.retry))
                }
            }
        } else {
            // Nearing the end of the list asks for the next page.
            LoadMoreEffect(feed.listState, 6) { scope.launch { feed.loadNextPage() } }
            val openArticle = CallbackAdapter(opener, 25, fragment)
            val openComments = FunctionReferenceAdapter(16, fragment)
            LazyColumn(state = feed.listState, modifier = Modifier.fillMaxSize()) {
                itemsIndexed(items, key = { index, entry -> SocialFeedEntryKeySelector.KEY_SELECTOR(index, entry) }) { _, entry ->
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(entry.article.title, Modifier.clickable { openArticle.invoke(entry) })
                        Text(
                            "${entry.displayedComments.size}",
                            Modifier.padding(top = 4.dp).clickable { openComments.invoke(entry) },
                        )
                        for (comment in entry.displayedComments) {
                            Text((comment as ArticleComment).text, Modifier.padding(top = 4.dp).clickable { openComments.invoke(entry) })
                        }
                    }
                }
            }
        }
    }
}
