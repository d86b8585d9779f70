/*
 * Renders post content into a composer, either as one post with its options menu (kind 0, first
 * constructor) or as one card per post for a list (kind 1, second constructor). The fields items,
 * extra, onAction, holder and scope hold different types per kind, and renderPosts casts them back
 * on every call. A value set by one constructor must therefore only be read by the matching
 * branch. Callback wrappers such as PostCallback, PostClick and StateToggle are stored with l0 and
 * read back with E. A wrapper is rebuilt only when its h or f checks are true or the slot still
 * holds the empty value, so unchanged inputs reuse the same object.
 */
package app.feed3

import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import actions.PostMenuContent
import callbacks.PostActionCallback
import highlight.HighlightComposables
import interactions.PostInteractions
import posts.PostComposables
import app.session2.UserSession
import shared.PositionCallback
import unnamed.ComposeOutlines

import android.view.View

class PostListContent : (h5.m_2, Int) -> Unit {

    val kind: Int
    /**
     * Holds a single UserContentPost for kind 0 and a List<UserContentPost> for kind 1.
     */
    val items: Any
    val onPostAction: (UserContentPost, Int) -> Unit
    val currentUserId: String?
    val onTap: (UserContentPost) -> Unit
    /**
     * Holds the onMenu callback for kind 0 and the PostInteractions for kind 1.
     */
    val extra: Any
    /**
     * Holds a (UserContentPost, Int) callback for kind 0 and the no-argument menu callback for
     * kind 1.
     */
    val onAction: Function<*>
    /**
     * Holds likedState for kind 0 and the root View for kind 1.
     */
    val holder: Any
    /**
     * Holds the coroutine scope for kind 0 and the UserSession for kind 1.
     */
    val scope: Any

    constructor(
        post: UserContentPost,
        onPostAction: (UserContentPost, Int) -> Unit,
        currentUserId: String?,
        onTap: (UserContentPost) -> Unit,
        onMenu: (UserContentPost) -> Unit,
        onAction: (UserContentPost, Int) -> Unit,
        likedState: h5.k1_2,
        scope: sn.d0_2
    ) : super() {
        this.kind = 0
        this.items = post
        this.onPostAction = onPostAction
        this.currentUserId = currentUserId
        this.onTap = onTap
        this.extra = onMenu
        this.onAction = onAction
        this.holder = likedState
        this.scope = scope
    }

    fun renderPosts(composer: h5.m_2, flags: Int) {
        val modifierCompanion = s5.n_2.c
        val empty = h5.l_2.v
        when (kind) {
            0 -> {
                // Only bits 0, 1 and 3 of flags count. Flags 2 or 6 give 2, and if B() is also
                // true, U() is called and nothing renders. Flags 3 gives 3 and always renders.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val boxModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val post = items as UserContentPost
                val onMenu = extra as (UserContentPost) -> Unit
                val onActionCallback = onAction as (UserContentPost, Int) -> Unit
                val likedState = holder as h5.k1_2
                val coroutineScope = scope as sn.d0_2
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val measurePolicy = p4.s_2.c(s5.a_2.v, false, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val nodeConstructor = m6.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                // The key hash goes through updateCompositeKeyHash only when M is true or E() no
                // longer returns keyHash.
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeOutlines.applyMaterializer(
                    0,
                    materializer,
                    ComposeOutlines.skippableUpdater(composerImpl, "composer", composerImpl),
                    composerImpl,
                    2058660585
                )
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composerImpl.a0(-1295381235)
                // Kotlin's `or` does not short-circuit, so f(post) runs even when h(onPostAction)
                // is already true. A new PostCallback replaces the stored one when either is true
                // or the slot holds empty.
                val tapChanged = composerImpl.h(onPostAction) or composerImpl.f(post)
                var rememberedTap = composerImpl.E()
                if (tapChanged || rememberedTap === empty) {
                    rememberedTap = PostCallback(onPostAction, post, 0)
                    composerImpl.l0(rememberedTap)
                }
                val onPostTap = rememberedTap as (Any?) -> Any?
                composerImpl.t(false)
                PostViews.PostContent(
                    post,
                    onPostTap,
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    composerImpl,
                    384,
                    0
                )
                // The highlight is on when the post's id equals currentUserId. A null
                // currentUserId matches only a null id.
                HighlightComposables.SelectedHighlight(
                    post.id == currentUserId,
                    boxScope.b(modifierCompanion),
                    t1.f_2.h1(composerImpl, -394110488, PostMenuContent(post, onPostAction, onActionCallback, 11)),
                    composerImpl,
                    384,
                    0
                )
                val liked = likedState.value as Boolean
                composerImpl.a0(-1295380277)
                var rememberedDismiss = composerImpl.E()
                // No inputs are checked here. The first StateToggle, bound to the first likedState
                // seen, is kept on later passes even if a different likedState is passed in.
                if (rememberedDismiss === empty) {
                    rememberedDismiss = StateToggle(likedState, 0)
                    composerImpl.l0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as () -> Any?
                composerImpl.t(false)
                val isOwnPost = post.isOwnPost
                // Built anew on every pass, unlike the stored wrappers around it.
                val actionCallback = PostActionCallback(coroutineScope, onActionCallback, post, 7)
                composerImpl.a0(-1295379679)
                val onTapChanged = composerImpl.h(onTap) or composerImpl.f(post)
                var rememberedOnTap = composerImpl.E()
                if (onTapChanged || rememberedOnTap === empty) {
                    // PostClick variants 0 and 1 wrap onTap and onMenu. Each is rebuilt only when
                    // h on its own callback or f(post) is true.
                    rememberedOnTap = PostClick(onTap, post, 0)
                    composerImpl.l0(rememberedOnTap)
                }
                val onTapPost = rememberedOnTap as () -> Any?
                composerImpl.t(false)
                composerImpl.a0(-1295379611)
                val onMenuChanged = composerImpl.h(onMenu) or composerImpl.f(post)
                var rememberedOnMenu = composerImpl.E()
                if (onMenuChanged || rememberedOnMenu === empty) {
                    rememberedOnMenu = PostClick(onMenu, post, 1)
                    composerImpl.l0(rememberedOnMenu)
                }
                val onMenuPost = rememberedOnMenu as () -> Any?
                composerImpl.t(false)
                PostComposables.PostOptionsMenu(
                    liked,
                    onDismiss,
                    isOwnPost,
                    actionCallback,
                    onTapPost,
                    onMenuPost,
                    null,
                    0L,
                    composerImpl,
                    48,
                    192
                )
                ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
                return
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val posts = items as List<UserContentPost>
                val onMenu = onAction as () -> Unit
                val interactions = extra as PostInteractions
                val rootView = holder as View
                val session = scope as UserSession
                // Each loop pass starts with Y keyed by post.id and ends with the t(false) below,
                // so every post's calls are bracketed the same way.
                for (post in posts) {
                    val postId = post.id
                    val composerImpl = composer as h5.y_2
                    composerImpl.Y(-1131891295, postId)
                    composerImpl.a0(-1131891247)
                    val postChanged = composerImpl.f(post)
                    var rememberedUser = composerImpl.E()
                    if (postChanged || rememberedUser === empty) {
                        // The author is looked up only when f(post) is true or nothing is stored
                        // yet. An authorId missing from byId throws NullPointerException at the
                        // !!. Passes where f(post) is false reuse the stored User even if the map
                        // has changed since.
                        rememberedUser = session.state.users.byId[post.authorId]!! as User
                        composerImpl.l0(rememberedUser)
                    }
                    val user = rememberedUser as User
                    composerImpl.t(false)
                    val selected = currentUserId == post.id
                    composerImpl.a0(-1131890964)
                    val onTapChanged = composerImpl.h(onTap) or composerImpl.f(post)
                    var rememberedOnTap = composerImpl.E()
                    if (onTapChanged || rememberedOnTap === empty) {
                        rememberedOnTap = PostClick(onTap, post, 2)
                        composerImpl.l0(rememberedOnTap)
                    }
                    val onPostClick = rememberedOnTap as () -> Any?
                    composerImpl.t(false)
                    val rowModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                    composerImpl.a0(-1131890483)
                    val actionChanged = composerImpl.h(onPostAction) or composerImpl.f(post)
                    var rememberedPositioned = composerImpl.E()
                    if (actionChanged || rememberedPositioned === empty) {
                        // Variant 3 of PostCallback wraps onPostAction for this card and is handed
                        // to PositionCallback together with rootView.
                        rememberedPositioned = PostCallback(onPostAction, post, 3)
                        composerImpl.l0(rememberedPositioned)
                    }
                    val onPositioned = rememberedPositioned as (Any?) -> Any?
                    composerImpl.t(false)
                    val positionCallback = PositionCallback(onPositioned, rootView)
                    PostComposables.PostCard(
                        post,
                        user,
                        selected,
                        onPostClick,
                        onMenu,
                        interactions,
                        pd.c_2.k0(rowModifier, n6.r_2.N, positionCallback),
                        false,
                        0L,
                        0L,
                        composerImpl,
                        0,
                        896
                    )
                    composerImpl.t(false)
                }
                return
            }
        }
    }

    override fun invoke(composer: h5.m_2, flags: Int) {
        this.renderPosts(composer, flags)
    }

    /**
     * Sets kind 1. onMenu is stored in onAction and interactions in extra, matching the casts at
     * the start of the kind 1 branch.
     */
    constructor(
        posts: List<UserContentPost>,
        currentUserId: String?,
        onTap: (UserContentPost) -> Unit,
        onMenu: () -> Unit,
        interactions: PostInteractions,
        rootView: View,
        onPostAction: (UserContentPost, Int) -> Unit,
        session: UserSession
    ) : super() {
        kind = 1
        this.items = posts
        this.currentUserId = currentUserId
        this.onTap = onTap
        this.onAction = onMenu
        this.extra = interactions
        this.holder = rootView
        this.onPostAction = onPostAction
        this.scope = session
    }
}
