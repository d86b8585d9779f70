package ai.zalvilix.wire.profile

import a1.w0_2

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.common.navigation.BottomSheetUtils
import ai.zalvilix.wire.models.responses.SinglePostResponse
import ai.zalvilix.wire.models.responses.UserFeedResponse

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.ui.platform.g1_2

import api.ApiRequestBuilder

import b2.h3_2

import b3.j_2

import e2.t1_2

import e8.g_2

import g3.r

import h5.f_2

import i9.a_2

import k2.b1_2

import kotlinx.parcelize.Parcelize

import l5.d_2

import m2.c0_2

import q2.i_2
import q2.l0_2
import q2.r1_2

import q3.c_2

import requests.SinglePostResponseHandler
import requests.UserFeedResponseHandler

import session.FragmentSessions

import toolbar.ToolbarUtils

import ui.ComposeHelpers

import user.UserHeaders

public class PostsFragment : WireComposeFragment() {
    private val isLoading: r1_2<Boolean> = g1_2.g0(false)

    private val hasLoaded: r1_2<Boolean> = g1_2.g0(false)

    private val hasError: r1_2<Boolean> = g1_2.g0(false)

    private lateinit var params: PostsParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must hold "params" as set by newInstance; a fragment built any other way
        // throws here.
        params = arguments?.let { d_2.a(it, "params", PostsParams::class.java) }!!
        // Loading starts in onCreate, so it runs once per fragment instance, not again when the
        // view is recreated.
        loadPosts()
    }

    override fun configureAppBar() {
        val host = BottomSheetUtils.bottomSheetHost(this)
        if (host != null) {
            // The sheet is tinted with wash_4 and its divider and small title are hidden, while a
            // plain toolbar only gets a centered title.
            val backgroundColor = a_2.j(f_2.b_2.a(resources, R.color.wash_4, null))
            host.backgroundColor.value = r(backgroundColor)
            host.showDivider.value = false
            host.smallTitleEnabled.value = false
            val currentParams = params
            if (currentParams is ForUser) {
                // The user's header replaces the plain title in the sheet.
                host.pinnedSubheader.value = b1_2.C(-713428963, { headerComposer: i_2, headerChanged: Int ->
                    if ((headerChanged and 0xb) == 2 && headerComposer.t()) {
                        headerComposer.x()
                    } else {
                        UserHeaders.userHeader(
                            currentParams.userId,
                            UserHeaderClickHandler(this),
                            w0_2.b(t1_2.e(j_2.a_2.j, 1.0f), 0.0f, 0, 1),
                            null,
                            headerComposer,
                            0,
                            8)
                    }
                }, true)
            } else if (currentParams is ForSinglePost) {
                host.title.value = getString(R.string.post_title)
            }

            // Only the user's posts change the sheet behavior; a single post keeps the sheet as it
            // is.
            if (params is ForUser) {
                BottomSheetUtils.bottomSheetBehavior(this)?.C(ComposeHelpers.sheetBehaviorValue())
            }
        }
        val toolbar = ToolbarUtils.findToolbar(this)
        if (toolbar != null) {
            // The when over the sealed PostsParams is exhaustive, so a new params type fails to
            // compile here and in loadPosts until it gets a branch.
            toolbar.title = toolbar.resources.getString(
                when (params) {
                    is ForUser -> R.string.posts_title
                    is ForSinglePost -> R.string.post_title
                })
            toolbar.isTitleCentered = true
        }
    }

    override fun Content(composer: i_2, changed: Int) {
        val restartComposer = composer.p(1532840420)
        val providedValues = arrayOf(c0_2.a_5.b(r(g1_2.z(R.color.text, restartComposer))))
        l0_2.a(
            providedValues,
            b1_2.A(restartComposer, 793353892, { contentComposer: i_2, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2 && contentComposer.t()) {
                    contentComposer.x()
                } else {
                    val fragment = this@PostsFragment
                    val feedPagerState = ComposeHelpers.rememberFeedPagerState(fragment, contentComposer)
                    g_2.a(
                        g_2.b(fragment.isLoading.value, contentComposer),
                        PostsRefreshHandler(fragment),
                        c_2.a(j_2.a_2.j, h3_2.T(contentComposer), null),
                        false,
                        0.0f,
                        null,
                        null,
                        null,
                        false,
                        b1_2.A(contentComposer, -169700293, PostsListContent(fragment, feedPagerState)),
                        contentComposer,
                        805306368,
                        504)
                }
            }),
            restartComposer,
            56)
        // Lets the runtime recompose this content on its own.
        restartComposer.V()?.d = { scopeComposer: i_2, _: Int ->
            Content(scopeComposer, changed or 1)
        }
    }

    private fun loadPosts() {
        when (val p = params) {
            is ForUser -> {
                val userSession = FragmentSessions.userSession(this)
                val userId = p.userId
                val builder = ApiRequestBuilder.create(userSession)
                // Only the user feed request sets mode 2; the single-post request leaves the
                // builder default.
                builder.mode = 2
                builder.path("/posts/user/$userId")
                builder.responseClass = UserFeedResponse::class.java
                val request = builder.build()
                // The response handler is registered before the flag listeners, so hasLoaded is
                // set only alongside a successful response.
                request.addListeners(onSuccess = UserFeedResponseHandler(userSession, null, userId))
                request.addListeners(
                    onStart = { isLoading.value = true },
                    onFinish = { isLoading.value = false },
                    onSuccess = { _: UserFeedResponse -> hasLoaded.value = true })
                request.execute(null)
            }

            is ForSinglePost -> {
                val userSession = FragmentSessions.userSession(this)
                val postId = p.postId
                val builder = ApiRequestBuilder.create(userSession)
                builder.path("/posts/$postId")
                builder.responseClass = SinglePostResponse::class.java
                val request = builder.build()
                request.addListeners(onSuccess = SinglePostResponseHandler(userSession))
                request.addListeners(
                    onStart = { isLoading.value = true },
                    onFinish = { isLoading.value = false },
                    onSuccess = { _: SinglePostResponse -> hasLoaded.value = true })
                request.execute(null)
            }
        }
    }

    public sealed interface PostsParams : Parcelable

    @Parcelize
    public data class ForUser(public val userId: String) : PostsParams

    @Parcelize
    public data class ForSinglePost(public val postId: String) : PostsParams

    public companion object PostsFragmentFactory {
        public const val initialIndex: Int = 0

        public fun newInstance(params: PostsParams): PostsFragment = PostsFragment().apply {
            // The key "params" must match the one read in onCreate, and the value must be a
            // PostsParams for that read to succeed.
            arguments = Bundle().apply { putParcelable("params", params) }
        }
    }
}
