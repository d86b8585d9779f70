package ai.zalvilix.wire.usercontent.links.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.UserContentPost
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.callbacks3.createNavigator
import app.feed4.BookmarkedFeedFilter
import app.feed4.DiscussionFeedFilter
import app.feed4.LinksFeedCallback
import app.feed4.LinksFeedTimestampJob
import app.feed4.PostActionHandler
import app.feed4.TagFeedFilter
import app.feed4.UserPostFeedModel as LinksFeedModel
import app.session2.UserSessionLookup
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/** The links feed screen of [fragment]: its feed as a list, with the post actions bound to the fragment. */
@Composable
fun LinksFeedScreen(fragment: LinksFeedFragment) {
    val feed = fragment.feedModelLazy.value as LinksFeedModel
    val postActions = remember(fragment) {
        PostActionHandler(
            fragment.lifecycleScope,
            UserSessionLookup.requireUserSession(fragment),
            fragment.requireContext(),
            createNavigator(fragment),
            PostInteractionContext(fragment.feedFilter.sourceMapping),
            LinksFeedCallback(fragment, 1) as (Any) -> Unit,
            { fragment.view?.performHapticFeedback(it) },
            LinksFeedCallback(fragment, 0) as (Int) -> Unit,
        )
    }
    fragment.LinksFeedContent(feed, postActions, fragment.reselects)
}

/** A feed: its header, then the loading, error, empty or item content by the feed's state; a reselect scrolls to the top. */
@Composable
fun FeedScaffold(
    feed: LinksFeedModel,
    reselects: ReceiveChannel<Unit>,
    scrollToTop: suspend () -> Unit,
    header: @Composable () -> Unit,
    empty: @Composable () -> Unit,
    error: @Composable () -> Unit,
    loading: @Composable () -> Unit,
    items: @Composable () -> Unit,
) {
    LaunchedEffect(reselects) {
        for (reselect in reselects) scrollToTop()
    }
    Column {
        header()
        when {
            feed.initialLoading() -> loading()
            // The feed sets isLoading only when a fetch failed.
            feed.isLoading.value -> error()
            feed.getCurrentItems().isEmpty() -> empty()
            else -> items()
        }
    }
}

/** Scrolls the list to its first item. */
class ScrollListToTop(private val state: LazyListState, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() = state.animateScrollToItem(0)
}

/** Scrolls the grid to its first item. */
class ScrollGridToTop(private val state: LazyGridState, completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() = state.animateScrollToItem(0)
}

/** The hashtag of a tag or discussion feed; nothing for other feeds. */
@Composable
fun FeedHeader(fragment: LinksFeedFragment, state: LazyListState) = FeedHeaderText(fragment)

@Composable
fun FeedHeader(fragment: LinksFeedFragment, state: LazyGridState) = FeedHeaderText(fragment)

@Composable
private fun FeedHeaderText(fragment: LinksFeedFragment) {
    when (val filter = fragment.feedFilter) {
        is TagFeedFilter -> Text("#" + filter.hashtag, Modifier.padding(16.dp))
        is DiscussionFeedFilter -> Text("#" + filter.hashtag, Modifier.padding(16.dp))
        else -> {}
    }
}

/** The text shown when the feed has no posts. */
@Composable
fun FeedEmptyState(fragment: LinksFeedFragment, state: LazyListState) = Text(stringResource(R.string.user_content_link_feed_empty), Modifier.padding(16.dp))

@Composable
fun FeedEmptyState(fragment: LinksFeedFragment, state: LazyGridState) = Text(stringResource(R.string.user_content_link_feed_empty), Modifier.padding(16.dp))

/** The error text and a button that loads the feed again. */
@Composable
fun FeedErrorState(fragment: LinksFeedFragment, state: LazyListState) = FeedError(fragment)

@Composable
fun FeedErrorState(fragment: LinksFeedFragment, state: LazyGridState) = FeedError(fragment)

@Composable
private fun FeedError(fragment: LinksFeedFragment) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.generic_error_message))
        Button(onClick = { fragment.lifecycleScope.launch(block = LinksFeedTimestampJob(fragment, null)) }) {
            Text(stringResource(R.string.user_content_link_feed_retry))
        }
    }
}

/** A progress indicator while the first page loads. */
@Composable
fun FeedLoading(state: LazyListState) = CircularProgressIndicator(Modifier.padding(16.dp))

@Composable
fun FeedLoading(state: LazyGridState) = CircularProgressIndicator(Modifier.padding(16.dp))

/** The feed's posts as a list of titles; a tap opens the post. */
@Composable
fun LinksFeedItems(
    feed: LinksFeedModel,
    postActions: PostActionHandler,
    modifier: Modifier,
    listState: LazyListState,
    fragment: LinksFeedFragment,
    hashtag: String?,
) {
    val posts = feedPosts(feed)
    LazyColumn(modifier, listState) {
        items(posts) { post ->
            Text(post.title, Modifier.clickable { postActions.openPostDetail(post) }.padding(16.dp))
        }
    }
}

/** The feed's posts as a two-column grid of titles; a tap opens the post. */
@Composable
fun LinksFeedGridItems(
    feed: LinksFeedModel,
    postActions: PostActionHandler,
    modifier: Modifier,
    gridState: LazyGridState,
) {
    val posts = feedPosts(feed)
    LazyVerticalGrid(GridCells.Fixed(2), modifier, gridState) {
        items(posts) { post ->
            Text(post.title, Modifier.clickable { postActions.openPostDetail(post) }.padding(16.dp))
        }
    }
}

/** The stored posts of the feed's post ids, in feed order. */
fun feedPosts(feed: LinksFeedModel): List<UserContentPost> {
    val storage = feed.userSession.holder.userPosts.stateStorage
    return feed.getCurrentItems().mapNotNull { storage[it as String] }
}

/** The links feed menu: "saved links" opens the feed of the user's bookmarked posts. */
class LinksFeedMenuHandler(private val fragment: LinksFeedFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.links_feed_saved_links) return false
        val userId = UserSessionLookup.requireUserSession(fragment).currentUser.id
        createNavigator(fragment).navigate(LinksFeedFragment.newInstance(BookmarkedFeedFilter(userId)))
        return true
    }
}
