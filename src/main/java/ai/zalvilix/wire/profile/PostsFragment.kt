/*
 * Shows either one user's posts or a single post in a Compose screen, chosen by the PostsParams
 * passed through the fragment arguments. onCreate reads the parameters and starts the first load.
 * loadPosts sends a request to the matching endpoint, lets a response handler take the result, and
 * flips isLoading and hasLoaded as the request starts, finishes and succeeds. Content wraps the
 * list in a swipe-to-refresh that reads isLoading and calls loadPosts again on pull. onViewReady
 * styles the surrounding bottom sheet or toolbar, branching on the same two parameter types.
 */
package ai.zalvilix.wire.profile

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import ai.zalvilix.wire.models.responses.SinglePostResponse
import ai.zalvilix.wire.models.responses.UserFeedResponse

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.core.os.BundleCompat

import api.ApiRequestBuilder

import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.factory.newProfileSheetForUser

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.parcelize.Parcelize

import requests.SinglePostResponseHandler
import requests.UserFeedResponseHandler

import sessions.FragmentSessions

import threadviews.UserTitle

import views.findToolbar

public class PostsFragment : WireComposeFragment() {
    /**
     * Drives the refresh indicator in Content: it is set true in onStart and false in onFinish of
     * each request.
     */
    private val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Set only from the success callback of a request. It is internal, so other code in the module
     * can read it.
     */
    internal val hasLoaded: MutableState<Boolean> = mutableStateOf(false)

    private val hasError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Assigned in onCreate from the "params" argument; reading it before then throws because it is
     * lateinit.
     */
    internal lateinit var params: PostsParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was created without a "params" Parcelable,
        // so instances should come from newInstance.
        params = arguments?.let { BundleCompat.getParcelable(it, "params", PostsParams::class.java) }!!
        // The request starts at creation, before any view exists; its callbacks only write state
        // that Content reads later.
        loadPosts()
    }

    override fun onViewReady() {
        val host = findBottomSheetHostState(this)
        // Without a bottom-sheet host, only the toolbar setup below runs.
        if (host != null) {
            val backgroundColor = Color(resources.getColor(R.color.wash_4, null))
            host.background.value = backgroundColor
            host.isDividerVisible.value = false
            host.titleVisible.value = false
            // Copied to a local val so the smart cast to ForUser holds inside the header and click
            // lambdas, which a lateinit var would not allow.
            val currentParams = params
            if (currentParams is ForUser) {
                // The user's header replaces the plain title in the sheet.
                val users = FragmentSessions.sessionFor(this).modelHolder.users
                // For example, with ForUser("42") the header shows UserTitle for users["42"], and
                // a tap pushes that user's profile sheet.
                host.headerContent.value = {
                    Box(Modifier.fillMaxWidth(1.0f).clickable {
                        createNavigator(this).push(newProfileSheetForUser(currentParams.userId), BottomSheetArgs(true))
                    }) {
                        UserTitle(users[currentParams.userId])
                    }
                }
            } else if (currentParams is ForSinglePost) {
                host.title.value = getString(R.string.post_title)
            }

            // Only the user-posts view forces the sheet fully open; a single post leaves the sheet
            // state unchanged.
            if (params is ForUser) {
                findBottomSheetBehavior(this)?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val toolbar = findToolbar()
        if (toolbar != null) {
            // No else branch is needed because PostsParams is sealed with exactly these two
            // implementations.
            toolbar.title = toolbar.resources.getString(
                when (params) {
                    is ForUser -> R.string.posts_title
                    is ForSinglePost -> R.string.post_title
                })
            toolbar.isTitleCentered = true
        }
    }

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalContentColor provides colorResource(R.color.text)) {
            val fragment = this@PostsFragment
            val feedPagerState = rememberLazyListState()
            // The refresh state is rebuilt from isLoading on recomposition, so the spinner follows
            // the request callbacks, and a pull calls loadPosts again.
            SwipeRefresh(
                rememberSwipeRefreshState(fragment.isLoading.value),
                ::loadPosts,
                Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            ) {
                PostsListContent(fragment, feedPagerState)
            }
        }
    }

    private fun loadPosts() {
        // Binding p gives a stable value that each branch can smart-cast.
        when (val p = params) {
            is ForUser -> {
                val userSession = FragmentSessions.sessionFor(this)
                val userId = p.userId
                val builder = ApiRequestBuilder.forSession(userSession)
                builder.path("/posts/user/$userId")
                builder.responseClass = UserFeedResponse::class.java
                val request = builder.build()
                // Two callback sets are attached: the handler receives the typed response for this
                // user, and the second set only tracks loading and success state.
                request.addCallbacks(onSuccess = UserFeedResponseHandler(userSession, null, userId))
                request.addCallbacks(
                    onStart = { isLoading.value = true },
                    onFinish = { isLoading.value = false },
                    onSuccess = { _: UserFeedResponse -> hasLoaded.value = true })
                request.enqueue(null)
            }

            is ForSinglePost -> {
                val userSession = FragmentSessions.sessionFor(this)
                val postId = p.postId
                val builder = ApiRequestBuilder.forSession(userSession)
                // Same flow as the user branch, but against the single-post endpoint with its own
                // response type and handler.
                builder.path("/posts/$postId")
                builder.responseClass = SinglePostResponse::class.java
                val request = builder.build()
                request.addCallbacks(onSuccess = SinglePostResponseHandler(userSession))
                request.addCallbacks(
                    onStart = { isLoading.value = true },
                    onFinish = { isLoading.value = false },
                    onSuccess = { _: SinglePostResponse -> hasLoaded.value = true })
                request.enqueue(null)
            }
        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments Bundle and be restored with the
     * fragment.
     */
    public sealed interface PostsParams : Parcelable

    @Parcelize
    public data class ForUser(public val userId: String) : PostsParams

    @Parcelize
    public data class ForSinglePost(public val postId: String) : PostsParams

    public companion object PostsFragmentFactory {
        public const val initialIndex: Int = 0

        /**
         * The params go under the "params" key, which onCreate reads back.
         */
        public fun newInstance(params: PostsParams): PostsFragment = PostsFragment().apply {
            arguments = Bundle().apply { putParcelable("params", params) }
        }
    }
}
