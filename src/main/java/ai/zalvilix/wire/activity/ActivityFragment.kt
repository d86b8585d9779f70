/*
 * Shows the activity feed as a pull-to-refresh list, loading the first page each time the fragment
 * resumes and further pages as the user scrolls near the end. loadFeed replaces the session
 * store's feed entries with the first page and saves nextCursor, which the scroll loader then
 * sends to fetch the next page. Both feed requests also pass their response to
 * FeedResponseHandler. While the screen is visible, a change to the store's badge cursor is posted
 * to the mark-viewed endpoint. isLoading drives the refresh indicator, and hasLoadedFeed keeps the
 * empty message hidden until a first load has succeeded.
 */
package ai.zalvilix.wire.activity

import androidx.compose.foundation.lazy.rememberLazyListState
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.ActivityFeedResponse
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import api.ApiRequestBuilder
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import feedcallbacks.LoadMoreFinishHandler
import feedcallbacks.LoadMoreStartHandler
import paging.LoadMoreOnScroll
import sessioncallbacks.FeedResponseHandler
import sessioncallbacks.MarkViewedErrorHandler
import sessioncallbacks.MarkViewedStartHandler
import sessions.FragmentSessions
import app.host.findToolbar
import app.factory.toActivityFeedItem
import app.network.HttpMethod

class ActivityFragment : WireComposeFragment() {

    /**
     * Set only by loadFeed's start and finish callbacks, so a page loaded on scroll does not show
     * the pull-to-refresh spinner.
     */
    val isLoading = mutableStateOf(false)
    val isSyncing = mutableStateOf(false)
    val hasLoadedFeed = mutableStateOf(false)
    /**
     * Null until a first load succeeds, and replaced by the response cursor on every full reload;
     * while it is null, scrolling requests nothing.
     */
    var nextCursor: String? = null

    override fun onViewReady() {
        val toolbar = findToolbar(this)
        if (toolbar != null) {
            toolbar.title = toolbar.resources.getString(R.string.title_activity)
            toolbar.isTitleCentered = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen refetches the first page and
        // replaces whatever pages were loaded before.
        loadFeed()
    }

    @Composable
    override fun Content() {
        // Marks the activity as viewed on the server whenever a badge cursor is set
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) starts this collector once. snapshotFlow then emits again
            // whenever the observed cursor state changes.
            // The bottom bar's tabs stay composed while hidden: only while this screen is visible
            // (visibleState follows the tab host's hide/show through onHiddenChanged) is it marked viewed.
            snapshotFlow { FragmentSessions.sessionFor(this@ActivityFragment).store.activityBadgeCursor.takeIf { visibleState.value } }
                .collect { cursor ->
                    if (cursor != null) {
                        val session = FragmentSessions.sessionFor(this@ActivityFragment)
                        // The copy is taken before the request is sent, so the error handler gets
                        // the counts as they stood when this cursor was posted, even if the store
                        // changes later.
                        val unseenGroups = session.store.unseenActivityCountGroups.toMutableMap()
                        val builder = ApiRequestBuilder.forSession(session)
                        builder.body(mapOf("badge_cursor" to cursor))
                        builder.method = HttpMethod.POST
                        builder.path("/activity/mark_viewed")
                        val request = builder.build()
                        request.addCallbacks(
                            onStart = MarkViewedStartHandler(session),
                            onError = MarkViewedErrorHandler(session, unseenGroups)
                        )
                        request.enqueue(null)
                    }
                }
        }

        val feedPager = rememberLazyListState()

        // Loads the next page of the feed when the list nears its end
        LoadMoreOnScroll(feedPager, 6) {
            // Reads the cursor saved by the latest load; with no cursor stored, this block makes
            // no request.
            val cursor = nextCursor
            if (cursor != null) {
                val session = FragmentSessions.sessionFor(this@ActivityFragment)
                val builder = ApiRequestBuilder.forSession(session)
                builder.path("/activity/feed")
                builder.addStringParam("cursor", cursor)
                builder.responseClass = ActivityFeedResponse::class.java
                val request = builder.build()
                request.addCallbacks(onSuccess = FeedResponseHandler(session))
                // A second callback set on the same request, so a successful page reaches both
                // FeedResponseHandler and the load-more handlers.
                request.addCallbacks(
                    onStart = LoadMoreStartHandler(this@ActivityFragment),
                    onFinish = LoadMoreFinishHandler(this@ActivityFragment),
                    onSuccess = LoadMoreSuccessHandler(this@ActivityFragment, session)
                )
                request.enqueue(null)
            }
        }

        SwipeRefresh(
            state = rememberSwipeRefreshState(isLoading.value),
            onRefresh = { loadFeed() }
        ) {
            LazyColumn(state = feedPager, content = ActivityFeedContent(this@ActivityFragment))
        }

        // Both checks are needed: before the first successful load the store is also empty, and
        // without hasLoadedFeed the empty message would flash while loading.
        if (FragmentSessions.sessionFor(this).store.activityFeedEntries.isEmpty() && hasLoadedFeed.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.activity_empty),
                    color = colorResource(R.color.secondary_gray)
                )
            }
        }
    }

    fun loadFeed() {
        val session = FragmentSessions.sessionFor(this)
        val builder = ApiRequestBuilder.forSession(session)
        builder.path("/activity/feed")
        builder.responseClass = ActivityFeedResponse::class.java
        val request = builder.build()
        request.addCallbacks(onSuccess = FeedResponseHandler(session))
        // The store is cleared before the new entries are added, so a refresh replaces earlier
        // pages instead of appending, and nextCursor restarts from this response.
        request.addCallbacks(
            onStart = { isLoading.value = true },
            onFinish = { isLoading.value = false },
            onSuccess = { response: ActivityFeedResponse ->
                hasLoadedFeed.value = true
                nextCursor = response.cursor
                session.store.activityFeedEntries.clear()
                session.store.activityFeedEntries.addAll(
                    response.entries.map { toActivityFeedItem(it, false) }
                )
            }
        )
        request.enqueue(null)
    }
}
