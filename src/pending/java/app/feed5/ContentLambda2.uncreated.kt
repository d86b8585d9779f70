// Branches of ContentLambda2 that no code creates yet; they wait here until their classes exist
// (created: kind 15 (NeoProfileFragment), 8 (FreeformUserReportSheet), 9 (UserReportSheet), 4 (app.feed3.PostSectionComposable), 27 (app.inbox.ComposeScreenLambda);
// kind 16 only from kind 17's body; the two-argument constructor (kind 18) has no caller; renderContent's else was kind 28).
// invoke's composable-body case list was `0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 28 ->`; 8, 9 and 15 stay.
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
// From ContentLambda2.invoke, `when (switchIndex)`:

            12 -> {
                // p1 arrives as the article id and p2 as its SourceMapping. Both go to payload.a
                // together with false and an object built from the NotificationCenterFragment
                // receiver and 4.
                val articleId = p1 as String
                val source = p2 as SourceMapping
                (payload as i3.j_2).a(articleId, source, false, u0.j_2(receiver as NotificationCenterFragment, 4))
            }

// From ContentLambda2.invoke, `when (switchIndex)`:

            25 -> {
                // Both arguments must be vo.h_2 values. Only their a fields reach the receiver
                // callback, from first and to second, and the callback runs after the haptic
                // feedback on the payload View.
                val from = p1 as vo.h_2
                val to = p2 as vo.h_2
                (payload as View).performHapticFeedback(1)
                (receiver as Function2<Any?, Any?, Any?>).invoke(from.a, to.a)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            0 -> renderArticleTitle(composer, changed)

// From ContentLambda2.renderContent, `when (switchIndex)`:

            1 -> {
                // Same skip rule as every composable kind here: changed and 0xb equals 2 for
                // changed 2 or 6 but not for 3 or 10. Only then, and only when composerImpl.B() is
                // true, does U() run and the branch return without drawing.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The first argument depends on the TabHostFragment receiver: 32 when L().C() is
                // above zero, and 0 when it is zero or less. noChanges goes in as the flags.
                val trace = h5.z_2.a
                (payload as cl.l_2).I(if ((receiver as TabHostFragment).L().C() > 0) 32 else 0, composer, noChanges)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // payload and receiver go to s1_2.a unchanged with 0 as flags, so this kind only
                // forwards its two values.
                s1_2.a(payload as u1_2, receiver as k1_2, composer, 0)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // Draws the HeadlineCluster payload first, then a second element whose modifier
                // comes from the b1_2 receiver applied to the base Modifier.
                dl.k_2.I(payload as HeadlineCluster, composer, 0)
                androidx.compose.foundation.layout.a_2.f(jh.a_2.R(receiver as b1_2, baseModifier), composer, 0)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // Only the v field of the t5_2 receiver is passed, next to the u5_2 payload.
                sn.e0_2.y(payload as u5_2, (receiver as t5_2).v, composer, 0)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The receiver's w field is wrapped with 2 by a0.w_2 before it goes to dl.k_2.J
                // with the c6_2 payload.
                dl.k_2.J(payload as c6_2, a0.w_2(2, (receiver as b6_2).w), composer, 0)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            7 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // A one-element array built from the payload's v is passed together with a body
                // that t1.f_2.h1 builds from the receiver and 1, with 56 as flags.
                t1.f_2.u(
                    arrayOf<z1_2>(r.o_2.a.b((payload as h6_2).v)),
                    t1.f_2.h1(composer, -2108244858, g6_2(receiver as i6_2, 1)),
                    composer,
                    56
                )
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The payload string and the receiver message's y field are passed on side by
                // side.
                y4.f1_2.J(payload as String, (receiver as ReadingGameUpdateMessage).y, composer, 0)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The fragment is drawn with the receiver value and a modifier made from the base
                // Modifier and 1.0f, with 560 as flags.
                NotificationCenterFragment.G0(
                    payload as NotificationCenterFragment,
                    receiver as w0.g_2,
                    androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f),
                    composer,
                    560
                )
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            13 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // If the User is null, or its l is null, the safe calls give a null
                // socialProfileId. The Author's o field is still passed either way.
                val user = payload as User?
                val socialProfileId = user?.l?.b
                y4.f1_2.P(socialProfileId, (receiver as Author).o, composer, 0)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            14 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                val socialProfileId = (payload as MiniSocialProfile).b
                // m may be null, and then null reaches y4.f1_2.O in place of its d field. The
                // MiniSocialProfile's b is passed as it is.
                val fullProfile: FullSocialProfile? = (receiver as User).m
                y4.f1_2.O(socialProfileId, fullProfile?.d, composer, 64)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            16 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // Both colours are read from resources through the composer before any child is
                // built.
                val backgroundColor = h6.v_2.w(ai.zalvilix.wire.R.color.background, composer)
                val textColor = h6.v_2.w(ai.zalvilix.wire.R.color.text, composer)
                // The activity and the receiver state feed two bodies built with t1.f_2.h1. Here
                // the receiver is the text state that kind 17 creates and hands over when it
                // builds this kind with the same activity.
                val activity = payload as RageShakeActivity
                b5.u_2.c(
                    k1.c_2.a, null,
                    t1.f_2.h1(composer, -555107333, c.r_2(26, activity)),
                    t1.f_2.h1(composer, 286827300, c.e_2(activity, 13, receiver as h5.k1_2)),
                    backgroundColor, textColor, 0.0f, composer, 3462, 66
                )
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            17 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                val composerImpl = composer as h5.y_2
                // Each a0 key is paired with a later t(false). Inside each pair, the slot read by
                // E() is reused unless it is Composer.Empty, in which case a new value is built
                // and passed to l0.
                composerImpl.a0(1139247188)
                val activity: Activity = payload as RageShakeActivity
                var screenshotSlot = composerImpl.E()
                // One structural-equality policy serves both the screenshot state and the text
                // state, so writing an equal value compares as unchanged.
                val policy = structuralEqualityPolicy()
                // Decoding happens only on the empty-slot branch. A missing screenshot extra and a
                // file that BitmapFactory.decodeFile cannot decode both put a null bitmap into the
                // state.
                if (screenshotSlot === empty) {
                    val screenshotPath = activity.intent.getStringExtra("screenshot")
                    screenshotSlot = pd.c_2.r2(
                        if (screenshotPath != null) BitmapFactory.decodeFile(screenshotPath) else null,
                        policy
                    )
                    composerImpl.l0(screenshotSlot)
                }
                val screenshotState = screenshotSlot as h5.k1_2
                composerImpl.t(false)
                composerImpl.a0(1139247526)
                // Unlike the other slots, this callback is also rebuilt when
                // composerImpl.f(activity) is true, not only when the slot is empty.
                val activityChanged = composerImpl.f(activity)
                var activityCallbackSlot = composerImpl.E()
                if (activityChanged || activityCallbackSlot === empty) {
                    activityCallbackSlot = b.c_2(24, activity)
                    composerImpl.l0(activityCallbackSlot)
                }
                val activityCallback = activityCallbackSlot as Function1<Any?, Any?>
                // j reads the slot together with the group key. An empty slot gets a new callback
                // built from the screenshot state and 15.
                val screenshotCallbackSlot = unnamed.a_2.j(composerImpl, false, 1139247667)
                val screenshotCallback = (
                    if (screenshotCallbackSlot === empty) {
                        unnamed.a_2.r(screenshotState, 15, composerImpl)
                    } else {
                        screenshotCallbackSlot
                    }
                    ) as Function1<Any?, Any?>
                composerImpl.t(false)
                // The attachment is built from the fixed name "screenshot.jpg" and both callbacks,
                // and is then passed to the form body below.
                val attachment: l.a_2 =
                    gi.d_2.K("screenshot.jpg", activityCallback, screenshotCallback, composerImpl, 3462)
                composerImpl.a0(1139247789)
                val initialText = receiver as String?
                var textSlot = composerImpl.E()
                if (textSlot === empty) {
                    // The receiver string seeds the text state only on the empty-slot branch, and
                    // a null receiver seeds null.
                    textSlot = pd.c_2.r2(initialText, policy)
                    composerImpl.l0(textSlot)
                }
                val textState = textSlot as h5.k1_2
                // This v5.l_2 value is kept in a slot the same way and is shared by the form body
                // and the effect below.
                val focusRequesterSlot = unnamed.a_2.j(composerImpl, false, 1139247860)
                val focusRequester = (
                    if (focusRequesterSlot === empty) unnamed.a_2.t(composerImpl) else focusRequesterSlot
                    ) as v5.l_2
                composerImpl.t(false)
                // The third body is a new ContentLambda2 of kind 16 carrying the activity and the
                // text state. The last body gets the focus value, the text state, the screenshot
                // state, the attachment and 3.
                n4_2.a(
                    null, null, t1.f_2.h1(composerImpl, -2134591691, ContentLambda2(activity, 16, textState)), null,
                    null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    t1.f_2.h1(composerImpl, 84307292, w4_2(focusRequester, textState, screenshotState, attachment, 3)),
                    composerImpl, 384, 12582912, 131067
                )
                composerImpl.a0(1139254715)
                var effectSlot = composerImpl.E()
                if (effectSlot === empty) {
                    // The effect is built from the focus value only on the empty-slot branch, and
                    // is then handed to u0_2.e with the constant key Unit.
                    effectSlot = k1.d_2(focusRequester, null)
                    composerImpl.l0(effectSlot)
                }
                val focusEffect = effectSlot as Function2<Any?, Any?, Any?>
                composerImpl.t(false)
                u0_2.e(Unit, focusEffect, composerImpl)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            18 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The casts match the roles the main constructor stores: the fragment as receiver
                // and the article as payload.
                ArticleCommentsFragment.J0(
                    receiver as ArticleCommentsFragment,
                    payload as Article,
                    composer,
                    64
                )
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            19 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The fragment payload and the v5.l_2 receiver are passed with flags 70 and 0.
                ArticleCommentsFragment.L0(
                    payload as ArticleCommentsFragment,
                    receiver as v5.l_2,
                    composer,
                    70,
                    0
                )
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            20 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                val article = payload as Article?
                val caption = receiver as String?
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, start, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val locals = composerImpl.o()
                val nodeConstructor = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(baseModifier)
                // When composerImpl.a is not an h5.e_2, W1 is called and a NullPointerException is
                // thrown before any node exists.
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // When composerImpl.M is true the node is created from nodeConstructor; otherwise
                // n0() runs instead.
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                // The key hash is written only when M is true or the value read by E() differs
                // from keyHash, so equal hashes on a later pass skip the write.
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.a0(2058660585)
                // Each optional child sits in its own keyed block. The title is drawn only for a
                // non-null article and the caption only for a non-null caption, so a null article
                // with caption "Photo" gives a 4f spacer and the caption alone.
                composerImpl.a0(303205413)
                if (article != null) {
                    w1.h0_2.l(0, composerImpl, article.b)
                }
                composerImpl.t(false)
                composerImpl.a0(591036281)
                if (caption != null) {
                    // The 4f spacer comes only with the caption and separates it from the title
                    // above.
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.d_2.f(baseModifier, 4f),
                        composerImpl,
                        6
                    )
                    val textColor = h6.v_2.w(ai.zalvilix.wire.R.color.text, composerImpl)
                    val lineHeight = w1_2.a
                    // The caption is drawn with the text colour resource and the w1_2.a value, on
                    // a modifier built from the base Modifier with 8f.
                    w7_2.b(
                        caption, androidx.compose.foundation.layout.a_2.t(baseModifier, 8f, 0.0f, 2), textColor, 0L,
                        null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composerImpl, 48, 6,
                        130040
                    )
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            21 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                val composerImpl = composer as h5.y_2
                composerImpl.a0(1134465639)
                // The callback is built on the empty-slot branch from the i1_2 payload and 1, then
                // wrapped around the base Modifier to form boxModifier.
                val holder = payload as i1_2
                var positionedSlot = composerImpl.E()
                if (positionedSlot === empty) {
                    positionedSlot = a2.a_2(holder, 1)
                    composerImpl.l0(positionedSlot)
                }
                val onPositioned = positionedSlot as Function1<Any?, Any?>
                composerImpl.t(false)
                val boxModifier = androidx.compose.ui.layout.a_2.p(baseModifier, onPositioned)
                // A null receiver leaves the box empty. Otherwise the receiver is invoked inside
                // the box with the composer and noChanges.
                val slotContent = receiver as Function2<Any?, Any?, Any?>?
                composerImpl.a0(733328855)
                // This box places its children from the top start.
                val boxPolicy = p4.s_2.c(topStart, false, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val locals = composerImpl.o()
                val nodeConstructor = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, boxPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.a0(2058660585)
                composerImpl.a0(1134465786)
                if (slotContent != null) {
                    slotContent.invoke(composerImpl, noChanges)
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            22 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // Builds a vertically centred row on the payload's modifier holding the image icon
                // with its content description, an 8f spacer, and then the receiver's attribution
                // text.
                val centerVertically = s5.a_2.F
                val rowModifier = payload as s5.q_2
                val attribution = receiver as String
                val composerImpl = composer as h5.y_2
                composerImpl.a0(693286680)
                val rowPolicy = a1_2.a(p4.l_2.a, centerVertically, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val locals = composerImpl.o()
                val nodeConstructor = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(rowModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, rowPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.a0(2058660585)
                mf.a_2.T0(
                    h6.v_2.m0(ai.zalvilix.wire.R.drawable.image, composerImpl),
                    h6.v_2.y0(
                        ai.zalvilix.wire.R.string.feed_headline_image_attribution_icon_content_description,
                        composerImpl
                    ),
                    null, 0.0f, composerImpl, 8, 12
                )
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.s(baseModifier, 8f),
                    composerImpl,
                    6
                )
                // Both 1f and 4f go through density.A before they reach o0_2, together with the
                // colour built from 0.5f. The resulting shadow then goes into the attribution
                // text's style.
                val density = composerImpl.l(n6.f1_2.e) as g7.b_2
                val shadow = o0_2(x5.s_2.b(x5.s_2.c, 0.5f), pd.c_2.r(0.0f, density.A(1f)), density.A(4f))
                composerImpl.l(j2.e_2.c)
                w7_2.b(
                    attribution, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    u6.f0_2.b(16769023, 0L, 0L, 0L, 0L, shadow, null, j2.i_2.m, null, null, null, null), composerImpl,
                    0, 3072, 57342
                )
                unnamed.a_2.y(composerImpl, false, true, false, false)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            23 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The payload body is invoked with the p4.z_2 receiver, the composer and
                // noChanges.
                val trace = h5.z_2.a
                (payload as cl.l_2).I(receiver as p4.z_2, composer, noChanges)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            24 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The modifier chain starts from d_2.e(baseModifier, 1.0f), then applies the t0_2
                // payload and i2.c_2.b. Children of this box are aligned at the bottom centre.
                val boxModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f),
                        payload as t0_2
                    ),
                    i2.c_2.b
                )
                val bottomCenter = s5.a_2.z
                val boxBody = receiver as cl.l_2
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val boxPolicy = p4.s_2.c(bottomCenter, false, composerImpl)
                composerImpl.a0(-1323940314)
                val keyHash = pd.c_2.y1(composerImpl)
                val locals = composerImpl.o()
                val nodeConstructor = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, boxPolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, locals, m6.l_2.e)
                val setKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != keyHash) {
                    unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, noChanges)
                composerImpl.a0(2058660585)
                // The receiver body runs inside the box with BoxScopeInstance as its scope and 6
                // as flags, so it can use box alignment.
                boxBody.I(boxScope, composerImpl, 6)
                composerImpl.t(false)
                // This kind closes with t(false) and x(true, false, false), a different pair from
                // the y call that the other layouts end with.
                unnamed.a_2.x(composerImpl, true, false, false)
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            26 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // The row reads link icon, 6f gap, label, 6f gap, chevron. Both icons share the
                // 16f size and both gaps share the 6f value, so the label sits between matching
                // ends.
                val linkIcon = h6.v_2.m0(ai.zalvilix.wire.R.drawable.link, composer)
                val iconSize = 16f
                j2_2.a(
                    440, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(baseModifier, iconSize),
                    linkIcon, null
                )
                val gap = 6f
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.s(baseModifier, gap),
                    composer,
                    6
                )
                val typography = j2.e_2.c
                (composer as h5.y_2).l(typography)
                val labelStyle = j2.i_2.m
                // The label's modifier is built from the b1_2 payload over the base Modifier, and
                // its text is the receiver string.
                val labelModifier = jh.a_2.R(payload as b1_2, baseModifier)
                w7_2.b(
                    receiver as String, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 0, 0, 65532
                )
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.s(baseModifier, gap),
                    composer,
                    6
                )
                val chevronIcon = h6.v_2.m0(ai.zalvilix.wire.R.drawable.chevron_right, composer)
                j2_2.a(
                    440, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(baseModifier, iconSize),
                    chevronIcon, null
                )
            }

// From ContentLambda2.renderContent, `when (switchIndex)`:

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val trace = h5.z_2.a
                // Any kind not listed above falls here and expects a PlaceDetailsFragment payload.
                // Its t0's current value and the d3.j_2 receiver are drawn with flags 384.
                val fragment = payload as PlaceDetailsFragment
                val placeIndex = PlaceDetailsFragment.u0
                kh.b_2.F(
                    fragment.t0.value,
                    receiver as d3.j_2,
                    androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f),
                    composer,
                    384,
                    0
                )
            }

// From ContentLambda2 (private render helpers of kinds 0 and 8):

    private fun renderArticleTitle(composer: h5.m_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as h5.y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        val trace = h5.z_2.a
        // Draws the article's b text, a 12f spacer, and then the publisher's b text, coloured with
        // the h field of the value read from j2.e_2.a.
        val article = payload as Article
        val publisher = receiver as Publisher
        val composerImpl = composer as h5.y_2
        composerImpl.a0(-483455358)
        // This helper is a separate method without renderContent's locals, so it builds its own
        // base Modifier.
        val baseModifier = s5.n_2.c
        val columnPolicy = p4.y_2.a(p4.l_2.c, s5.a_2.H, composerImpl)
        composerImpl.a0(-1323940314)
        val keyHash = pd.c_2.y1(composerImpl)
        val locals = composerImpl.o()
        val nodeConstructor = m6.l_2.b
        val content = androidx.compose.ui.layout.a_2.o(baseModifier)
        if (composerImpl.a !is h5.e_2) {
            pd.c_2.W1()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.M) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        pd.c_2.i3(composerImpl, columnPolicy, m6.l_2.f)
        pd.c_2.i3(composerImpl, locals, m6.l_2.e)
        val setKeyHash = m6.l_2.i
        if (composerImpl.M || composerImpl.E() != keyHash) {
            unnamed.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // content and the 2058660585 key both go to a single unnamed.a_2.w call here, where the
        // other layouts invoke content and then call a0 with that key.
        unnamed.a_2.w(0, content, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        w7_2.b(
            article.b, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
            0, 0, 131070
        )
        androidx.compose.foundation.layout.a_2.f(
            androidx.compose.foundation.layout.d_2.f(baseModifier, 12f),
            composerImpl,
            6
        )
        w7_2.b(
            publisher.b, null, (composerImpl.l(j2.e_2.a) as j2.g_2).h, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composerImpl, 0, 0, 131066
        )
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }


// From ContentLambda2.invoke, `when (switchIndex)` (kind 4 is created only by app.feed3.PostSectionComposable,
// itself still in src/pending; its tracker j5_2 (visible-post map y, w), k5_2 and a0.g0_2.c exist nowhere yet;
// UserContentPostViewHolder in src/main has no such members):

            4 -> {
                // p2 tells whether the post is now visible. The post is added to tracker.y under
                // its a key when true and removed under that key when false.
                val post = p1 as UserContentPost
                val isVisible = p2 as Boolean
                val tracker = payload as j5_2
                // The HScrollTracking comes from the receiver's a.e chain, and only its d field is
                // used below.
                val tracking: HScrollTracking = (receiver as k5_2).a.e
                val visiblePosts = tracker.y
                if (isVisible) {
                    visiblePosts.put(post.a, post)
                } else {
                    visiblePosts.remove(post.a)
                }
                // A visible post puts the value qk.z_2.b builds from it in the first slot and
                // l0_2.v in the second; a hidden post swaps the two. Both cases then pass null,
                // the tracking value's d and 4.
                a0.g0_2.c(
                    tracker.w,
                    if (isVisible) qk.z_2.b(post) else l0_2.v,
                    if (isVisible) l0_2.v else qk.z_2.b(post),
                    null,
                    tracking.d,
                    4
                )
            }

