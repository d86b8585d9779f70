/*
 * Shows, as a tabbed pager, the users who reacted to a message, with one tab per reaction.
 * onCreate reads the subject id and type from the arguments, takes the message's reaction list
 * from the session store, adds one empty PageData per reaction and picks the starting page. While
 * composed, a snapshotFlow on the pager's current page calls selectReaction for pages not yet
 * marked in pageLoaded. selectReaction sends a reacters request whose success callbacks merge the
 * users into the session store and replace that page's PageData. onCreate must finish before
 * Content runs, because the lateinit fields are read during composition.
 */
package ai.zalvilix.wire.social

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.Reaction
import ai.zalvilix.wire.models.responses.UserListResponse
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.executor.ApiClient
import navigation.navigator
import app.network.ApiRequest
import app.network.HttpMethod
import app.reactions.PageData
import app.session2.LocalUserSessionLookup as LocalUserSession
import app.reactions.SubjectType as ReactionSubjectType
import androidx.compose.material.ScrollableTabRow as WireTabRow
import androidx.core.os.BundleCompat
import app.session2.UserSessionLookup as UserSession
import app.host.getComposeView as modulesState
import app.ui.widgets.ButtonSize
import app.ui.widgets.UserAvatar
import app.users.displayName
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class ReactersListFragment : WireComposeFragment() {
    lateinit var subjectId: String
    lateinit var subjectType: ReactionSubjectType
    lateinit var reactionsList: List<Reaction>
    lateinit var pagerState: PagerState
    /**
     * Holds one entry per reaction at the same index as reactionsList, and HorizontalPager reads
     * reactionItems[page], so both lists must keep the same size.
     */
    val reactionItems: SnapshotStateList<PageData> = SnapshotStateList<PageData>()
    /**
     * Set to true when a page's request is sent rather than when it succeeds, so revisiting a page
     * does not send a second request.
     */
    val pageLoaded: SnapshotStateMap<Int, Boolean> = SnapshotStateMap()

    override fun onViewReady() {
        // The value 8 is View.GONE, so the view returned by getComposeView is hidden; the safe
        // call does nothing when that view is null.
        modulesState()?.setVisibility(8)
    }

    @Composable
    override fun Content() {
        // The interop connection passes nested scrolling from the lists inside to an enclosing
        // View-based scrolling parent.
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = Color.Transparent
        ) {
            ReactionTabsContent()
        }
    }

    @Composable
    fun ReacterItem(userId: String, onClick: ((String) -> Unit)? = null) {
        // The user is read from the session store, which the request's success callback fills;
        // until it is there, the name shows as an empty string.
        val user = LocalUserSession.current.store.users.byId[userId]
        var modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
        // Rows are clickable only when onClick is given; ReactionTabsContent passes none, so its
        // rows do not respond to taps.
        if (onClick != null) {
            modifier = modifier.clickable { onClick(userId) }
        }
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(
                userId,
                ButtonSize.Medium,
                Modifier.size(36.dp),
                clickable = false
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                user?.displayName() ?: "",
                color = colorResource(R.color.text),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    @Composable
    fun ReactionTabsContent() {
        // Load the reacters of a page the first time it becomes the current one.
        LaunchedEffect(pagerState) {
            // The flow also emits the starting page, but onCreate has already loaded it and marked
            // it; for example, starting on page 2 and swiping to page 1 loads page 1 only once.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                if (pageLoaded[page] != true) {
                    selectReaction(page)
                }
            }
        }
        Column {
            WireTabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.Transparent,
                contentColor = colorResource(R.color.text),
                edgePadding = 0.dp,
                divider = {}
            ) {
                // The scope is kept across recompositions so a tab tap can run the suspending page
                // animation.
                val scope = rememberCoroutineScope()
                reactionsList.forEachIndexed { index, reaction ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(reaction.reaction) }
                    )
                }
            }
            // The page count comes from reactionsList, and onCreate sized reactionItems to match.
            HorizontalPager(count = reactionsList.size, state = pagerState) { page ->
                val pageData = reactionItems[page]
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(pageData.userIds) { userId ->
                        ReacterItem(userId)
                    }
                }
            }
        }
    }

    /**
     * Only the Message subject type has a branch; it builds a POST to that message's reacters path
     * with the reaction and the cursor, which is null for a first page.
     */
    fun buildReactersRequest(reaction: String, cursor: String?): ApiRequest {
        val requestBuilder = when (subjectType) {
            ReactionSubjectType.Message -> {
                ApiClient.forUser(UserSession.of(this)).apply {
                    method = HttpMethod.POST
                    setPath("/threads/messages/$subjectId/reacters")
                    addStringParam("cursor", cursor)
                    addStringParam("reaction", reaction)
                    responseClass = UserListResponse::class.java
                }
            }
        }

        val request = requestBuilder.build()
        // Merging the returned users into the session store lets ReacterItem resolve their display
        // names.
        request.addCallbacks(onSuccess = { response: UserListResponse ->
            UserSession.of(this).store.users.applyAll(response.users)
        })
        return request
    }

    fun selectReaction(index: Int) {
        // An index outside the list, such as 0 when there are no reactions, sends no request.
        if (index !in reactionsList.indices) {
            return
        }
        pageLoaded[index] = true
        val request = buildReactersRequest(reactionsList[index].reaction, null)
        request.addCallbacks(onSuccess = { response: UserListResponse ->
            reactionItems[index] = PageData(response.users.map { it.id }, response.cursor, true)
        })
        request.enqueue(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The subject id is stored under the "source" key, and a missing value stops creation with
        // an exception.
        subjectId = requireArguments().getString("source") ?: throw IllegalStateException("subject id must be provided")
        subjectType = BundleCompat.getParcelable(requireArguments(), "subject_type", ReactionSubjectType::class.java)
            ?: throw IllegalStateException(
                "subject type must be provided"
            )

        // When the message is not in the store, the fragment pops the back stack and returns
        // before any reaction state is set.
        val reactionsList = when (subjectType) {
            ReactionSubjectType.Message -> {
                UserSession.of(this).store.messages.byId[subjectId]?.reactionsList
            }
        } ?: run {
            navigator(this).popBackStack(0, null)
            return
        }
        this.reactionsList = reactionsList
        // Each reaction starts with an empty placeholder page that has no cursor.
        repeat(reactionsList.size) {
            reactionItems.add(PageData(listOf(), null, false))
        }
        val packedReaction = arguments?.getString("reaction")
        // With reactions ["a", "b"] and the argument "b", the index is 1; a missing or unmatched
        // argument gives -1, which falls back to 0.
        var index = reactionsList.indexOfFirst { it.reaction == packedReaction }
        if (index == -1) {
            index = 0
        }
        // The pager opens on the chosen page, and that page's load starts here instead of waiting
        // for the snapshotFlow.
        this.pagerState = PagerState(index)
        selectReaction(index)
    }
}
