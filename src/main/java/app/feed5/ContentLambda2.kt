package app.feed5

import ai.zalvilix.wire.common.navigation.TabHostFragment
import ai.zalvilix.wire.feed.sheet.FreeformUserReportSheet
import ai.zalvilix.wire.feed.sheet.UserReportSheet
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.FullSocialProfile
import ai.zalvilix.wire.models.HScrollTracking
import ai.zalvilix.wire.models.MiniSocialProfile
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.ReadingGameUpdateMessage
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.TLDRConfig
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.HeadlineCluster
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.rageshake.RageShakeActivity
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import ai.zalvilix.wire.usercontent.links.place.PlaceDetailsFragment
import ai.zalvilix.wire.webview.ArticleFragment
import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import app.ui.content.h2_2
import app.ui.content.j2_2
import app.ui.content.n4_2
import app.ui.content.w7_2
import app.feed3.b6_2
import app.feed3.c6_2
import app.feed3.g6_2
import app.feed3.h6_2
import app.feed3.i6_2
import app.feed3.j5_2
import app.feed3.k1_2
import app.feed3.k5_2
import app.feed3.s1_2
import app.feed3.t5_2
import app.feed3.u1_2
import app.feed3.u5_2
import app.feed3.w4_2
import app.lambdas2.h0_2
import app.ui.widgets.w1_2
import app.feed4.e1_2
import h5.i1_2
import androidx.compose.runtime.structuralEqualityPolicy
import h5.u0_2
import h5.z1_2
import p4.a1_2
import p4.b1_2
import p4.t0_2
import qk.l0_2
import x5.o0_2
import x5.s0_2

// Composable bodies and callbacks, chosen by switchIndex.
class ContentLambda2 : dl.m_2, Function2<Any?, Any?, Any?> {

    /**
     * Fixed to index 18. receiver holds the fragment and payload holds the article, which is the
     * order branch 18 reads them in.
     */
    constructor(fragment: ArticleCommentsFragment, article: Article) : super(2) {
        switchIndex = 18
        receiver = fragment
        payload = article
    }

    /**
     * The arguments come in the order payload, index, receiver. Swapping payload and receiver
     * makes the chosen branch fail on its first cast.
     */
    constructor(payload: Any?, switchIndex: Int, receiver: Any?) : super(2) {
        this.switchIndex = switchIndex
        this.payload = payload
        this.receiver = receiver
    }

    /**
     * Each index expects its own types in p1, p2, payload and receiver. A mismatch throws
     * ClassCastException at the first cast. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            4 -> {
                val post = p1 as UserContentPost
                val isVisible = p2 as Boolean
                val tracker = payload as j5_2
                val tracking: HScrollTracking = (receiver as k5_2).a.e
                val visiblePosts = tracker.y
                // The map is keyed by post.a, so a repeated visible event for the same post
                // replaces the entry, and a hidden event for an unknown key does nothing.
                if (isVisible) {
                    visiblePosts.put(post.a, post)
                } else {
                    visiblePosts.remove(post.a)
                }
                // The same two values trade places with isVisible: visible puts the wrapped post
                // first and l0_2.v second, and hidden swaps them. The map is updated before this
                // call.
                a0.g0_2.c(
                    tracker.w,
                    if (isVisible) qk.z_2.b(post) else l0_2.v,
                    if (isVisible) l0_2.v else qk.z_2.b(post),
                    null,
                    tracking.d,
                    4
                )
            }
            27 -> {
                // Any Number is accepted and truncated by toInt, so 2.9 gives index 2.
                val index = (p1 as Number).toInt()
                pd.c_2.f2(payload as sn.d0_2, null, 0, e1_2(receiver as u4.h0_2, index, null), 3)
            }
            // Every index in this list is a composable body: p1 must be the composer and p2 a
            // Number carrying the changed flags. An index outside all listed cases falls to the
            // else branch and is treated as the summary callback.
            15 -> {
                renderContent(p1 as h5.m_2, (p2 as Number).toInt())
            }
            else -> {
                val article = p1 as Article
                val fragment = payload as ArticleFragment
                val state = fragment.t0.value
                val loading = i3.d0_2.b
                // Starts loading the summary only once.
                if (state != loading) {
                    fragment.t0.h(loading)
                    // viewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so this callback must only fire while the article view exists.
                    val owner = fragment.viewLifecycleOwner
                    pd.c_2.f2(b6.b_2.j(owner), null, 0, i3.d_2(fragment, article, receiver as TLDRConfig, null), 3)
                }
            }
        }
        return Unit
    }

    fun renderContent(composer: h5.m_2, changed: Int) {
        val empty = h5.l_2.v
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = s5.n_2.c
        val noChanges: Int = 0
        val start = s5.a_2.H
        val topStart = s5.a_2.v
        when (switchIndex) {
            15 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                val fragment = payload as NeoProfileFragment
                val profile = receiver as SelfProfile
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, start, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val locals = composerImpl.o()
                val nodeConstructor = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(baseModifier)
                // The applier check runs once here. Its result is reused for the nested box below,
                // because both nodes are emitted into the same composer.
                val validApplier = composerImpl.a is h5.e_2
                if (!validApplier) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.n0()
                }
                val setMeasurePolicy = m6.l_2.f
                pd.c_2.i3(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = m6.l_2.e
                pd.c_2.i3(composerImpl, locals, setLocals)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.a0(2058660585)
                val headerModifier = kh.b_2.W1(
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f),
                        48f
                    ),
                    0.0f,
                    0,
                    1
                )
                composerImpl.a0(733328855)
                val boxPolicy = p4.s_2.c(topStart, false, composerImpl)
                composerImpl.a0(-1323940314)
                val boxKeyHash = pd.c_2.y1(composerImpl)
                val boxLocals = composerImpl.o()
                val boxContent = androidx.compose.ui.layout.a_2.o(headerModifier)
                if (!validApplier) {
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
                boxContent.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.a0(2058660585)
                h2_2.a(
                    i1.u_2(fragment, 0), boxScope.a(baseModifier, s5.a_2.y), false, null, i1.d_2.a, composerImpl,
                    24576, 12
                )
                // This group is opened whether or not the second icon is drawn, so the group
                // structure stays the same when r.o_2.b(fragment).a() changes.
                composerImpl.a0(-1652541273)
                if (!r.o_2.b(fragment).a()) {
                    h2_2.a(
                        m0.c_2(profile, 18, fragment), boxScope.a(baseModifier, s5.a_2.A), false, null, i1.d_2.b,
                        composerImpl, 24576, 12
                    )
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.t(false)
                vh.b_2.v(
                    i1.f1_2(null, r.o_2.b(fragment).c.currentUser, 1),
                    fragment.z0.value,
                    composerImpl,
                    64
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Selects the branch in invoke and renderContent. It is fixed at construction, so one instance
     * always runs the same body.
     */
    @JvmField
    val switchIndex: Int

    /**
     * The value's type depends on switchIndex. Each branch casts it to the type it needs.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val payload: Any?
}
