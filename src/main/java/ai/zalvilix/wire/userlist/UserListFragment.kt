/*
 * Shows a paged list of users for one UserListSource: followers or following of a user, contacts,
 * or blocked users. onCreate reads the source and requests the first page. onViewReady sets up the
 * bottom sheet, the header and the toolbar for that source. Each successful page stores the next
 * cursor and appends its users to a snapshot list that the LazyColumn renders. Scrolling near the
 * end asks for the next page with that cursor.
 */
package ai.zalvilix.wire.userlist

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.UserListResponse
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.requireUserSession as wireApp
import androidx.lifecycle.LifecycleCoroutineScope as d_2
import androidx.lifecycle.lifecycleScope
import app.feed.screenHeightPx
import app.executor.ApiClient.newRequest
import refresh.LoadMoreEffect
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as findSheetHeader
import app.host.findToolbar
import ai.zalvilix.wire.models.User as UserListItem
import contacts.ContactsFetchTask
import app.ui.follow.FollowersSource
import app.ui.follow.FollowingSource
import app.ui.follow.UserListSource
import app.ui.ReadRollbackHandler

internal class UserListFragment : WireComposeFragment() {

    /**
     * Assigned in onCreate from the "source" argument; onViewReady, RenderList and fetchPage all
     * read it, so they must run after onCreate.
     */
    lateinit var source: UserListSource
    /**
     * Holds the cursor from the last response. It is null until the first page arrives, and while
     * it is null load-more requests nothing.
     */
    private var nextCursor: String? = null
    /**
     * A snapshot list, so appending a page recomposes the column. Pages are only ever appended and
     * never cleared.
     */
    private val items = mutableStateListOf<UserListItem>()
    private val isRefreshing = mutableStateOf(false)
    /**
     * Set to true only when the first page's request succeeds. It keeps the empty message from
     * showing before that page has loaded.
     */
    private val showEmptyState = mutableStateOf(false)

    override fun onViewReady() {
        val behavior = findBottomSheetBehavior(this)
        if (behavior != null) {
            // Contacts opens at full screen height with the collapsed state skipped. Every other
            // source peeks at half the screen height and fits its content.
            if (source == UserListSource.Contacts) {
                behavior.isFitToContents = false
                behavior.skipCollapsed = true
                behavior.setPeekHeight(screenHeightPx())
            } else {
                behavior.setPeekHeight(screenHeightPx() / 2)
                behavior.isFitToContents = true
            }
        }
        val title = when (source) {
            is FollowersSource -> getString(R.string.followers)
            is FollowingSource -> getString(R.string.following)
            is UserListSource.Contacts -> getString(R.string.contacts)
            is UserListSource.Blocked -> getString(R.string.blocked_users)
        }
        // The sheet header gets the same title as the toolbar. Only Contacts gets a "done" action,
        // and saving it pops this fragment off the back stack.
        findSheetHeader(this)?.apply {
            setHeaderMode(0)
            setTitle(title)
            if (source == UserListSource.Contacts) {
                addAction(getString(R.string.done))
                onSave = { parentFragmentManager.popBackStack() }
            }
        }
        findToolbar(this)?.title = title
    }

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.White
        ) {
            RenderList()
        }
    }

    @Composable
    fun RenderList() {
        val currentUserId = wireApp(this).currentUser.id
        val listState = rememberLazyListState()
        // The "no contacts" text needs all three conditions. Any other source with no users shows
        // an empty list instead.
        if (showEmptyState.value && items.isEmpty() && source is UserListSource.Contacts) {
            Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.no_contacts),
                    color = colorResource(R.color.secondary_gray),
                    textAlign = TextAlign.Center,
                    lineHeight = TextUnit.Unspecified
                )
            }
        } else {
            // Each time the effect fires, it fetches and enqueues the page for the stored cursor;
            // a null cursor skips the request.
            LoadMoreEffect(listState, 6) { nextCursor?.let { fetchPage(it).enqueue(this@UserListFragment) } }
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // Rows for blocked users get the Block handler and all other sources get Follow.
                val action = if (source == UserListSource.Blocked) ReadRollbackHandler.Block else ReadRollbackHandler.Follow
                items(this@UserListFragment.items) { user -> UserListRow(user, currentUserId, action) }
            }
        }
    }

    /**
     * Builds a POST request but does not enqueue it, so the caller must. The route depends on the
     * source, and the cursor parameter is null for the first page. Its success handler stores the
     * new cursor, pushes the users into the session holder, and then appends them to the list.
     */
    fun fetchPage(cursor: String?): ApiRequest {
        val route = when (val source = source) {
            is FollowersSource -> "/user/user_list/followers/${source.userId}"
            is FollowingSource -> "/user/user_list/following/${source.userId}"
            is UserListSource.Contacts -> "/contacts/user_list"
            is UserListSource.Blocked -> "/user/blocked"
        }
        val builder = newRequest(wireApp(this))
        builder.method(HttpMethod.POST)
        builder.path(route)
        builder.addStringParam("cursor", cursor)
        builder.responseClass(UserListResponse::class.java)
        val request = builder.build()
        request.addCallbacks(onSuccess = { response: UserListResponse ->
            nextCursor = response.cursor
            // the rows' buttons read and update the session's users
            wireApp(this).holder.users.applyAll(response.users)
            items.addAll(response.users)
        })
        return request
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one that cannot be read as a UserListSource, fails here.
        val source = arguments?.let { BundleCompat.getParcelable(it, "source", UserListSource::class.java) }
            ?: throw IllegalStateException("Source must be provided")
        this.source = source
        // Contacts sends its first request from the callback handed to ContactsFetchTask, which
        // lifecycleScope launches with launchWhenCreated. Other sources request the first page at
        // once. Both paths attach the same extra success callback, which turns on showEmptyState.
        if (source == UserListSource.Contacts) {
            val contactsClient: d_2 = lifecycleScope
            contactsClient.launchWhenCreated(ContactsFetchTask(requireActivity()) { fetchPage(null).apply { addCallbacks(onSuccess = { showEmptyState.value = true }) }.enqueue(this@UserListFragment) })
        } else {
            val request = fetchPage(null)
            request.addCallbacks(onSuccess = { showEmptyState.value = true })
            request.enqueue(this)
        }
    }
}
