/*
 * Renders one post as a card. An outer column holds a box with the cover image, a row with the
 * count and header, and an overlay, then a text column with title, body and footer, then an
 * end-aligned menu. Callbacks that depend on post and handler are stored through the composer and
 * rebuilt only when those inputs change. The expanded flag and the coroutine scope are created
 * once and shared by the click, overlay and menu actions. Each of the five layout nodes goes
 * through the same steps: open, set policy, set locals, set key hash, add content, close.
 */
package app.feed4

import actions.PostAction
import actions.PostValueAction
import actions.StateToggleAction
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentImage
import ai.zalvilix.wire.models.UserContentPost
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.executor.ApiClient
import app.ui.content.w7_2
import callbacks.ScopedPostAction
import composables.ComposeComposables
import h5.t3_2
import kotlin.Unit
import overlay.OverlayComposables
import app.feed3.HapticClickAction
import app.feed3.SettingsScreenContent

class PostCardContent(
    val onClick: () -> Unit,
    val post: UserContentPost,
    val enabled: Boolean,
    val showActions: Boolean,
    val handler: PostActionHandler,
    val onLongClick: () -> Unit,
    val author: User
) : dl.m_2(2), Function2<Any?, Any?, Any?> {
    /**
     * p1 is the composer and p2 the changed bits. The body is skipped only when p2 masked with 0xb
     * equals 2 and B() is true: p2 = 2 gives 2 and may skip, while p2 = 3 gives 3 and always
     * renders.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as h5.m_2
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as h5.y_2).B()) {
            (composer as h5.y_2).U()
        } else {
            val traceStart = h5.z_2.a
            val composerImpl = composer as h5.y_2
            // The value from unnamed.a_2.i is compared with the sentinel empty. Only on a match is
            // a new holder built from the coroutine context through h5.u0_2.h and stored through
            // unnamed.a_2.e, so later passes reuse the same scope for the overlay and the scoped
            // post action.
            val rememberedScope = unnamed.a_2.i(composerImpl, 773894976, -492369756)
            val empty = h5.l_2.v
            val scopeHolder = if (rememberedScope === empty) {
                unnamed.a_2.e(h5.u0_2.h(kotlin.coroutines.j_2.v, composerImpl), composerImpl)
            } else {
                rememberedScope
            }
            composerImpl.t(false)
            val scope = (scopeHolder as h5.j0_2).v
            composerImpl.t(false)
            // The current View is read from the composer and passed, together with the expanded
            // flag, into HapticClickAction inside the card modifier.
            val view = composerImpl.l(n6.n0_2.f) as View
            composerImpl.a0(-67150810)
            // The expanded flag is created once, starting false through pd.c_2.r2. The same state
            // is read later as isExpanded and handed to StateToggleAction for the menu.
            var menuState = composerImpl.E()
            if (menuState === empty) {
                menuState = pd.c_2.r2(false, t3_2.a)
                composerImpl.l0(menuState)
            }
            val expanded = menuState as h5.k1_2
            composerImpl.t(false)
            val modifier = s5.n_2.c
            // The card spans full width and carries both HapticClickAction and onClick; this
            // modifier is applied only to the outer column.
            val cardModifier = androidx.compose.foundation.a_2.p(
                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                null,
                null,
                HapticClickAction(view, expanded, 1),
                this.onClick,
                47
            )
            val enabled = this.enabled
            val showActions = this.showActions
            val handler = this.handler
            val onLongClick = this.onLongClick
            val author = this.author

            // outer column
            composerImpl.a0(-483455358)
            val verticalTop = p4.l_2.c
            val alignStart = s5.a_2.H
            val columnPolicy = p4.y_2.a(verticalTop, alignStart, composerImpl)
            composerImpl.a0(-1323940314)
            val columnKeyHash = pd.c_2.y1(composerImpl)
            val columnLocals = composerImpl.o()
            val nodeConstructor = m6.l_2.b
            val columnContent = androidx.compose.ui.layout.a_2.o(cardModifier)
            // hasApplier is computed once and checked before each of the five nodes; when it is
            // false, pd.c_2.W1 runs and a NullPointerException ends composition of this card.
            val hasApplier = composerImpl.a is h5.e_2
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            // M chooses between creating the node from nodeConstructor through n and calling n0;
            // the policy, locals and key hash steps that follow run in both cases.
            if (composerImpl.M) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = m6.l_2.f
            pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = m6.l_2.e
            pd.c_2.i3(composerImpl, columnLocals, setLocals)
            val setKeyHash = m6.l_2.i
            // The key hash is written only when M is set or the value from E() differs; for
            // example, an unchanged columnKeyHash with M false writes nothing.
            if (composerImpl.M || composerImpl.E() != columnKeyHash) {
                unnamed.a_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            unnamed.a_2.w(0, columnContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)

            // image box
            composerImpl.a0(733328855)
            val topStart = s5.a_2.v
            val boxPolicy = p4.s_2.c(topStart, false, composerImpl)
            composerImpl.a0(-1323940314)
            val boxKeyHash = pd.c_2.y1(composerImpl)
            val boxLocals = composerImpl.o()
            val boxContent = androidx.compose.ui.layout.a_2.o(modifier)
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            pd.c_2.i3(composerImpl, boxPolicy, setMeasurePolicy)
            pd.c_2.i3(composerImpl, boxLocals, setLocals)
            if (composerImpl.M || composerImpl.E() != boxKeyHash) {
                unnamed.a_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            unnamed.a_2.w(0, boxContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composerImpl.a0(-646426442)
            // ApiClient.coverImage is called again only when f(post) reports a change or nothing
            // is stored yet, so the same post on a later pass reuses the stored image.
            val post = this.post
            val postChanged = composerImpl.f(post)
            var rememberedImage = composerImpl.E()
            if (postChanged || rememberedImage === empty) {
                rememberedImage = ApiClient.coverImage(post)
                composerImpl.l0(rememberedImage)
            }
            val image = rememberedImage as UserContentImage
            composerImpl.t(false)
            t1.f_2.T(image, composerImpl, 0)
            val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
            val padding = 8f
            // rowModifier takes the full-width modifier with the 8f padding value in three of its
            // four slots and 0f in the last.
            val rowModifier = androidx.compose.foundation.layout.a_2.v(fullWidth, padding, padding, padding, 0.0f, 8)

            // row over the image
            composerImpl.a0(693286680)
            val rowPolicy = p4.a1_2.a(p4.l_2.a, s5.a_2.E, composerImpl)
            composerImpl.a0(-1323940314)
            val rowKeyHash = pd.c_2.y1(composerImpl)
            val rowLocals = composerImpl.o()
            val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            pd.c_2.i3(composerImpl, rowPolicy, setMeasurePolicy)
            pd.c_2.i3(composerImpl, rowLocals, setLocals)
            if (composerImpl.M || composerImpl.E() != rowKeyHash) {
                unnamed.a_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            unnamed.a_2.w(0, rowContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val rowScope = p4.c1_2.a
            val count = post.count
            composerImpl.a0(1824869643)
            // post.count is nullable; when it is null no count label is drawn, and the spacer and
            // header still follow.
            if (count != null) {
                ComposeComposables.PostCountLabel(0, 2, count.toLong(), composerImpl, null)
            }
            composerImpl.t(false)
            androidx.compose.foundation.layout.a_2.f(jh.a_2.R(rowScope, modifier), composerImpl, 0)
            ComposeComposables.PostHeader(post, null, showActions, composerImpl, 0, 2)
            // Content after this call belongs to the image box rather than the row, which is why
            // the overlay is aligned through boxScope.
            unnamed.a_2.y(composerImpl, false, true, false, false)
            // onLongClick is used only here, inside the overlay content built from
            // SettingsScreenContent along with post, handler and the remembered scope; enabled is
            // forwarded as the overlay's first argument.
            OverlayComposables.PostOverlay(
                enabled,
                boxScope.b(modifier),
                t1.f_2.h1(composerImpl, 1213987118, SettingsScreenContent(post, handler, scope, onLongClick, 11)),
                composerImpl,
                384,
                0
            )
            unnamed.a_2.y(composerImpl, false, true, false, false)
            val textModifier = androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), padding, 0.0f, 2),
                0.0f,
                padding,
                0.0f,
                6.5f,
                5
            )

            // text column
            composerImpl.a0(-483455358)
            val textPolicy = p4.y_2.a(verticalTop, alignStart, composerImpl)
            composerImpl.a0(-1323940314)
            val textKeyHash = pd.c_2.y1(composerImpl)
            val textLocals = composerImpl.o()
            val textContent = androidx.compose.ui.layout.a_2.o(textModifier)
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            pd.c_2.i3(composerImpl, textPolicy, setMeasurePolicy)
            pd.c_2.i3(composerImpl, textLocals, setLocals)
            if (composerImpl.M || composerImpl.E() != textKeyHash) {
                unnamed.a_2.u(textKeyHash, composerImpl, textKeyHash, setKeyHash)
            }
            unnamed.a_2.w(0, textContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            ComposeComposables.PostTitle(post, composerImpl, 0)
            val text = post.text
            val traceText = h5.z_2.a
            composerImpl.l(j2.e_2.c) as j2.i_2
            w7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 5, 0, null, j2.i_2.n, composerImpl, 0, 3120, 55294)
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(modifier, 7.5f), composerImpl, 6)
            val isLiked = post.isLiked
            val likeCount = post.likeCount
            composerImpl.a0(-646423984)
            // Kotlin's or on Booleans does not short-circuit, so f runs on both handler and post
            // on every pass; a change in either rebuilds PostValueAction(8, post, handler) as the
            // footer's like callback.
            val likeInputsChanged = composerImpl.f(handler) or composerImpl.f(post)
            var rememberedLike = composerImpl.E()
            if (likeInputsChanged || rememberedLike === empty) {
                rememberedLike = PostValueAction(8, post, handler)
                composerImpl.l0(rememberedLike)
            }
            val onLike = rememberedLike as Function1<*, *>
            composerImpl.t(false)
            ComposeComposables.PostFooter(author, isLiked, likeCount, onLike, androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), composerImpl, 24576, 0)
            // This call ends the text column; the menu box that follows is a sibling inside the
            // outer column.
            unnamed.a_2.y(composerImpl, false, true, false, false)

            // menu box aligned to the end
            val alignEnd = s5.a_2.I
            // HorizontalAlignElement with alignEnd is the menu box's only modifier, placing it at
            // the end of the outer column while its own content uses topStart.
            val element = HorizontalAlignElement(alignEnd)
            composerImpl.a0(733328855)
            val menuPolicy = p4.s_2.c(topStart, false, composerImpl)
            composerImpl.a0(-1323940314)
            val menuKeyHash = pd.c_2.y1(composerImpl)
            val menuLocals = composerImpl.o()
            val menuContent = androidx.compose.ui.layout.a_2.o(element)
            if (!hasApplier) {
                pd.c_2.W1()
                throw NullPointerException()
            }
            composerImpl.d0()
            if (composerImpl.M) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            pd.c_2.i3(composerImpl, menuPolicy, setMeasurePolicy)
            pd.c_2.i3(composerImpl, menuLocals, setLocals)
            if (composerImpl.M || composerImpl.E() != menuKeyHash) {
                unnamed.a_2.u(menuKeyHash, composerImpl, menuKeyHash, setKeyHash)
            }
            unnamed.a_2.w(0, menuContent, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val isExpanded = expanded.value as Boolean
            composerImpl.a0(-646423654)
            var rememberedToggle = composerImpl.E()
            // The toggle checks no inputs because expanded is itself created once, so the first
            // StateToggleAction built is reused on every later pass.
            if (rememberedToggle === empty) {
                rememberedToggle = StateToggleAction(expanded, 3)
                composerImpl.l0(rememberedToggle)
            }
            val onToggle = rememberedToggle as Function0<*>
            composerImpl.t(false)
            val isSaved = post.isSaved
            // ScopedPostAction is built fresh on every pass with the remembered scope, unlike the
            // actions around it, which are stored and reused.
            val scopedAction = ScopedPostAction(scope, handler, post, 1)
            composerImpl.a0(-646423111)
            // Both menu actions follow the same rule as the like callback: PostAction 13 and 14
            // are rebuilt only when handler or post changes.
            val firstInputsChanged = composerImpl.f(handler) or composerImpl.f(post)
            var rememberedFirst = composerImpl.E()
            if (firstInputsChanged || rememberedFirst === empty) {
                rememberedFirst = PostAction(13, post, handler)
                composerImpl.l0(rememberedFirst)
            }
            val firstAction = rememberedFirst as Function0<*>
            composerImpl.t(false)
            composerImpl.a0(-646422982)
            val secondInputsChanged = composerImpl.f(handler) or composerImpl.f(post)
            var rememberedSecond = composerImpl.E()
            if (secondInputsChanged || rememberedSecond === empty) {
                rememberedSecond = PostAction(14, post, handler)
                composerImpl.l0(rememberedSecond)
            }
            val secondAction = rememberedSecond as Function0<*>
            composerImpl.t(false)
            // PostMenu receives the expanded value and its toggle, isSaved together with the
            // scoped action, and the two stored actions.
            ComposeComposables.PostMenu(isExpanded, onToggle, isSaved, scopedAction, firstAction, secondAction, null, 0L, composerImpl, 48, 192)
            // The first call ends the menu box and the second ends the outer column, the reverse
            // of the order in which they were begun.
            unnamed.a_2.y(composerImpl, false, true, false, false)
            unnamed.a_2.y(composerImpl, false, true, false, false)
            val traceEnd = h5.z_2.a
        }
        return Unit
    }
}
