@file:Suppress("UNCHECKED_CAST")

package app.remote

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.ArticleGroup
import ai.zalvilix.wire.models.ReadingLevel
import ai.zalvilix.wire.models.ReadingStats
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.WritersSection
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * Several composable and layout lambdas merged into one class. [kind] selects
 * the body; [first], [second] and [third] hold the values each lambda captured.
 */
class WireComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : dl.m_2(3), cl.l_2 {

    /**
     * p1 to p3 mean different things per kind: tag, attributes and a flag for kind 0; applier,
     * slots and remember manager for kind 22; measure scope, measurable and constraints for the
     * last branch; otherwise a scope or state, the composer and changed flags. The last branch
     * returns whatever jh.a_2.y gives, and every other branch returns Unit.
     */
    override fun I(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only kinds 1 and 19 use this base modifier; the helper methods read s5.n_2.c again
        // themselves.
        val home = s5.n_2.c
        return when (kind) {
            0 -> {
                // Collects the URLs of raster images, resolving relative paths against the page URL.
                val tagName = p1 as String
                val attributes = p2 as Map<*, *>
                p3 as Boolean
                // Any tag other than img returns Unit and leaves the set unchanged.
                if (tagName == "img") {
                    // An img without a src attribute adds nothing, since resolved stays null.
                    var src = attributes["src"] as String?
                    if (src != null) {
                        val pageUrl = second as ck.h0_2
                        val imageUrls = third as MutableSet<String>
                        var resolved: String? = null
                        // A src starting with data: is never parsed, so inline images are never
                        // collected.
                        if (!src.startsWith("data:")) {
                            val imageUrl = io.ktor.utils.io.o_2.G(src)
                            val segments = imageUrl.d
                            val lastSegment = qk.j0_2.P(segments) as String?
                            if (lastSegment != null && !lastSegment.endsWith(".svg") && !lastSegment.endsWith(".gif")) {
                                // Only when the parsed URL's b field is empty is src rebuilt on
                                // the page URL; otherwise the src is kept exactly as written.
                                if (imageUrl.b == "") {
                                    // The builder is seeded from pageUrl through k1, so every part
                                    // not overwritten below comes from the page URL.
                                    val builder = ck.b0_2()
                                    io.ktor.utils.io.o_2.k1(builder, pageUrl)
                                    if (qk.j0_2.I(pageUrl.d) != "") {
                                        val encodedPath = pageUrl.i.value as String
                                        pd.c_2.C2(builder, kotlin.text.y_2.H(qk.j0_2.O(pageUrl.d) as CharSequence, encodedPath))
                                    } else {
                                        pd.c_2.C2(builder, "")
                                    }
                                    // Each segment is split again on '/', so a segment "a/b"
                                    // becomes "a" and "b", and each piece is then decoded through
                                    // ck.b_2.g with true.
                                    val pathParts = ArrayList<String>()
                                    for (segment in segments) {
                                        qk.f0_2.q((segment as String).split('/'), pathParts)
                                    }
                                    val decodedParts = ArrayList<String>(qk.b0_2.n(pathParts))
                                    for (part in pathParts) {
                                        decodedParts.add(ck.b_2.g(part, true))
                                    }
                                    // dropBaseLast needs more than one base segment, an empty
                                    // string from O, and at least one decoded part; dropNewFirst
                                    // needs more than one decoded part, an empty string from G,
                                    // and a non-empty base path. A single decoded part can never
                                    // set dropNewFirst.
                                    val dropBaseLast = builder.h.size > 1 &&
                                        (qk.j0_2.O(builder.h) as CharSequence).length == 0 &&
                                        !decodedParts.isEmpty()
                                    val dropNewFirst = decodedParts.size > 1 &&
                                        (qk.j0_2.G(decodedParts) as CharSequence).length == 0 &&
                                        !(builder.h as Collection<*>).isEmpty()
                                    // Each branch joins the decoded parts with the base path
                                    // through W: dropNewFirst passes the decoded parts through B
                                    // with 1 first, and dropBaseLast passes the base path through
                                    // C first. Both flags apply both changes.
                                    val combined = if (dropBaseLast && dropNewFirst) {
                                        val basePath = qk.j0_2.C(builder.h) as Collection<*>
                                        qk.j0_2.W(qk.j0_2.B(decodedParts, 1) as Iterable<*>, basePath)
                                    } else if (dropBaseLast) {
                                        qk.j0_2.W(decodedParts, qk.j0_2.C(builder.h) as Collection<*>)
                                    } else if (dropNewFirst) {
                                        val basePath = builder.h as Collection<*>
                                        qk.j0_2.W(qk.j0_2.B(decodedParts, 1) as Iterable<*>, basePath)
                                    } else {
                                        qk.j0_2.W(decodedParts, builder.h as Collection<*>)
                                    }
                                    // builder.h must be replaced before c() renders the builder,
                                    // or src would still carry only the page URL's path.
                                    builder.h = combined
                                    src = builder.c()
                                }
                                resolved = src
                            }
                        }
                        // imageUrls is a set, so the same resolved URL seen on several img tags is
                        // stored once.
                        if (resolved != null) {
                            imageUrls.add(resolved)
                        }
                    }
                }
                Unit
            }
            1 -> {
                val composer = p2 as h5.m_2
                // Worked check: changed 0x10 masked with 0x51 gives 16, so U() runs when B() is
                // true; changed 0x11 gives 0x11 and the icon is drawn.
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    val activity = first as MainActivity
                    val tab = second as c.c_2
                    val composerImpl = composer as h5.y_2
                    // This a0 and the t(false) below bracket the remembered graphics block; adding
                    // steps between them keeps them inside that bracket.
                    composerImpl.a0(7037935)
                    val state = third as h5.q3_2
                    val stateChanged = composerImpl.f(state)
                    var layerBlock = composerImpl.E()
                    // The c.h_2 block is rebuilt only when f reports the state as changed or E()
                    // holds the sentinel, so the same block is reused while the state stays the
                    // same.
                    if (stateChanged || layerBlock === h5.l_2.v) {
                        layerBlock = c.h_2(state, 0)
                        composerImpl.l0(layerBlock)
                    }
                    val graphicsBlock = layerBlock as Function1<*, *>
                    composerImpl.t(false)
                    // The icon receives home combined with the graphics block through
                    // androidx.compose.ui.graphics.a_2.l, plus flag 512.
                    MainActivity.renderTabIcon(activity, tab, androidx.compose.ui.graphics.a_2.l(home, graphicsBlock), composerImpl, 512)
                }
                Unit
            }
            2 -> {
                val composer = p2 as h5.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    // The article group's list, the modifier in second and the callback in third
                    // go straight to dl.k_2.b with zero flags.
                    dl.k_2.b((first as ArticleGroup).articles, second as s5.q_2, third as Function1<*, *>, composer, 0, 0)
                }
                Unit
            }
            // Kinds 3, 13 and 14 go to contentSection; 4, 11 and 16 to visibilityContent; 6, 7, 8,
            // 10 and 12 to renderLazyList; 9, 17, 18 and 21 to renderDropdownMenu; 15 and 20 to
            // renderTextFieldDecoration. Each helper switches on kind again with a catch-all else,
            // so a new forwarded kind must be routed in both places.
            3 -> { contentSection(p1 as p4.t0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            // visibilityContent receives no changed flags, so these kinds never take the U() path.
            4 -> { visibilityContent(p1 as j4.u_2, p2 as h5.m_2); Unit }
            5 -> {
                val onToggleMenu = p1 as Function0<*>
                val composer = p2 as h5.m_2
                var changed = (p3 as Number).toInt()
                // Worked example: changed 0 has no bits under 0xe, so it becomes 4 when h reports
                // the callback as changed and 2 otherwise; 2 together with 0x10 gives 18, the
                // value tested next.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as h5.y_2).h(onToggleMenu)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    val comment = first as ArticleComment
                    // Only bits 1 to 3 of changed are shifted into place: changed 0x4 shl 9 is
                    // 0x800, masked with 0x1c00 stays 0x800, and with 0x46 added the final flags
                    // are 0x846.
                    s1.i_2.e(
                        0, comment.menuExpanded, unnamed.f_2(second as s1.e1_2, comment, third as c0.t0_2, 2), onToggleMenu, composer,
                        changed shl 9 and 0x1c00 or 0x46
                    )
                }
                Unit
            }
            6 -> { renderLazyList(p1 as q4.a0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            7 -> { renderLazyList(p1 as q4.a0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            8 -> { renderLazyList(p1 as q4.a0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            9 -> { renderDropdownMenu(p1 as p4.z_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            10 -> { renderLazyList(p1 as q4.a0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            11 -> { visibilityContent(p1 as j4.u_2, p2 as h5.m_2); Unit }
            12 -> { renderLazyList(p1 as q4.a0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            13 -> { contentSection(p1 as p4.t0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            14 -> { contentSection(p1 as p4.t0_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            15 -> { renderTextFieldDecoration(p1 as Function2<Any?, Any?, Any?>, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            16 -> { visibilityContent(p1 as j4.u_2, p2 as h5.m_2); Unit }
            17 -> { renderDropdownMenu(p1 as p4.z_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            18 -> { renderDropdownMenu(p1 as p4.z_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            19 -> {
                // Avatar: the photo if there is one, else the initials of the name, else an empty outlined box.
                val scope = p1 as p4.v_2
                val composer = p2 as h5.m_2
                val changed = (p3 as Number).toInt()
                // Same widening as kind 5, keyed on the scope: when no bits under 0xe are set, it
                // adds 4 if f reports the scope as changed, otherwise 2.
                val flags = if ((changed and 0xe) == 0) changed or (if ((composer as h5.y_2).f(scope)) 4 else 2) else changed
                if ((flags and 0x5b) == 18 && (composer as h5.y_2).B()) {
                    (composer as h5.y_2).U()
                } else {
                    // A non-null photo URL wins even when a name is present; the name is read only
                    // when the URL is null.
                    val photoUrl = first as String?
                    if (photoUrl != null) {
                        val composerImpl = composer as h5.y_2
                        composerImpl.a0(520186362)
                        // The request is built from the Context read through l(n6.n0_2.b), and the
                        // URL goes into c before a() is called.
                        val request = rc.i_2(composerImpl.l(n6.n0_2.b) as Context)
                        request.c = photoUrl
                        androidx.lifecycle.u1_2.c(
                            request.a(), "User Photo",
                            androidx.compose.foundation.a_2.g(
                                androidx.compose.foundation.layout.d_2.d(home, 1.0f),
                                androidx.compose.foundation.a_2.a(h6.v_2.w(R.color.avatar_stroke_light, composerImpl), 0.0f),
                                x4.h_2.a
                            ), null, composerImpl, 56, 1016
                        )
                        composerImpl.t(false)
                    } else {
                        val name = second as String?
                        val shape = x5.j0_2.a
                        // A null or blank name, for example "   ", takes the outlined empty box
                        // below.
                        if (name != null && !name.isBlank()) {
                            val composerImpl = composer as h5.y_2
                            composerImpl.a0(520187067)
                            // The font size scales with the scope's b(): for b() of 40 the factor
                            // 0.4 gives 16.
                            val fontSize = mf.a_2.s2(4294967296L, (scope as androidx.compose.foundation.layout.c_2).b() * 0.4f)
                            val alignment = s5.a_2.z
                            // The colour derived from the name by d2.d2_2.k is used both for the
                            // background, through x5.s_2.b with 0.2f, and for the initials below,
                            // so the same name always pairs the same colours.
                            val modifier = androidx.compose.foundation.a_2.f(
                                androidx.compose.foundation.layout.d_2.d(home, 1.0f),
                                x5.s_2.b(h6.v_2.w(d2.d2_2.k(name), composerImpl), 0.2f), shape
                            )
                            // This node sequence (measure policy, hash, locals, then n or n0_
                            // depending on M, then i3 calls) is repeated in kinds 15, 3 and 13; a
                            // change to one copy usually needs the same change in the others.
                            composerImpl.a0(733328855)
                            val measurePolicy = p4.s_2.c(alignment, false, composerImpl)
                            composerImpl.a0(-1323940314)
                            val compositeKeyHash = pd.c_2.y1(composerImpl)
                            val localMap = composerImpl.o()
                            val createNode = m6.l_2.b
                            val content = androidx.compose.ui.layout.a_2.o(modifier)
                            if (composerImpl.a !is h5.e_2) {
                                pd.c_2.W1()
                            }
                            composerImpl.d0()
                            if (composerImpl.M) {
                                composerImpl.n(createNode)
                            } else {
                                composerImpl.n0()
                            }
                            pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                            pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                            val setCompositeKeyHash = m6.l_2.i
                            // The key hash is written only when M is true or the stored E() value
                            // differs, so an unchanged hash is not written again.
                            if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                                unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            unnamed.a_2.w(0, content, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                            var initials = ""
                            if (!name.isBlank()) {
                                val words = ArrayList<Any?>()
                                // Empty pieces are dropped because splitting on single spaces
                                // turns "Ada  Lovelace" into three pieces, one of them empty, and
                                // [0] on an empty piece would throw.
                                for (word in name.split(" ")) {
                                    if (word.length > 0) {
                                        words.add(word)
                                    }
                                }
                                // A single word gives its first character uppercased, so "ada"
                                // becomes "A"; two or more words use the first characters of the
                                // words G and O pick, each uppercased and joined by n.
                                initials = if (words.size < 2) {
                                    name[0].toString().uppercase()
                                } else {
                                    val firstInitial = (qk.j0_2.G(words) as String)[0].toString().uppercase()
                                    val lastInitial = (qk.j0_2.O(words) as String)[0].toString().uppercase()
                                    unnamed.a_2.n(firstInitial, lastInitial)
                                }
                            }
                            b5.w7_2.b(
                                initials, null, h6.v_2.w(d2.d2_2.k(name), composerImpl), fontSize, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composerImpl, 0, 0, 131058
                            )
                            unnamed.a_2.y(composerImpl, false, true, false, false)
                            composerImpl.t(false)
                        } else {
                            // The empty box uses the modifier captured in third, not home, with
                            // the same stroke colour and shape as the other branches.
                            val composerImpl = composer as h5.y_2
                            composerImpl.a0(520187696)
                            p4.s_2.a(
                                androidx.compose.foundation.a_2.f(third as s5.q_2, h6.v_2.w(R.color.avatar_stroke_light, composerImpl), shape),
                                composerImpl, 0
                            )
                            composerImpl.t(false)
                        }
                    }
                }
                Unit
            }
            20 -> { renderTextFieldDecoration(p1 as Function2<Any?, Any?, Any?>, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            21 -> { renderDropdownMenu(p1 as p4.z_2, p2 as h5.m_2, (p3 as Number).toInt()); Unit }
            22 -> {
                // Runs the deferred changes against the insert table, then moves its content into the slots at the anchor.
                val applier = p1 as h5.e_2
                val slots = p2 as h5.y2_2
                val rememberManager = p3 as h5.d0_2
                val insertTable = first as h5.v2_2
                val changes = third as List<*>
                // The writer from insertTable.o() is the target of every deferred change, and
                // changes to slots start only after it is closed.
                val writer = insertTable.o()
                try {
                    val size = changes.size
                    // Each element must implement cl.l_2 and receives the same applier, writer and
                    // remember manager; the size is read once before the loop.
                    for (index in 0 until size) {
                        (changes[index] as cl.l_2).I(applier, writer, rememberManager)
                    }
                } finally {
                    // f() runs even if a change throws; the exception still propagates, so the
                    // slots steps below do not run.
                    writer.f()
                }
                // e() and k() bracket the move: the insert table's content goes to v at the
                // position insertTable.f gives for the anchor in second.
                slots.e()
                val anchor = second as h5.d_2
                slots.v(insertTable, insertTable.f(anchor))
                slots.k()
                Unit
            }
            else -> {
                // Indicator under the selected tab, interpolated with the pager's scroll offset.
                val measureScope = p1 as k6.n0_2
                val measurable = p2 as k6.j0_2
                val constraints = (p3 as g7.a_2).a
                val tabPositions = first as List<*>
                // With no tab positions the layout takes width i(constraints), height 0 and the
                // ee.m_2.y placement, so nothing is drawn.
                if (tabPositions.isEmpty()) {
                    jh.a_2.y(measureScope, g7.a_2.i(constraints), 0, ee.m_2.y)
                } else {
                    val lastIndex = qk.a0_2.g(tabPositions)
                    val pageToTab = second as Function1<Any?, Any?>
                    val pagerState = third as ee.z_2
                    // The mapped page index is capped at the last tab: with four tabs, lastIndex
                    // is 3, and a page that maps to 5 selects tab 3.
                    val index = Math.min(lastIndex, (pageToTab.invoke(pagerState.a()) as Number).toInt())
                    val current = tabPositions[index] as b5.q6_2
                    // Neighbours come from J and may be null at either end, in which case the
                    // width and left edge fall back to the current tab.
                    val previous = qk.j0_2.J(index - 1, tabPositions) as b5.q6_2?
                    val next = qk.j0_2.J(index + 1, tabPositions) as b5.q6_2?
                    val offset = pagerState.b()
                    // Positive offset moves toward next and negative toward previous with the sign
                    // flipped: offset 0.25 passes current.b, next.b and 0.25 to h0, offset -0.25
                    // passes previous.b and 0.25, and offset 0 uses current.b alone.
                    val width = if (offset > 0.0f && next != null) {
                        measureScope.Q(h6.v_2.h0(current.b, next.b, offset))
                    } else if (offset < 0.0f && previous != null) {
                        measureScope.Q(h6.v_2.h0(current.b, previous.b, -offset))
                    } else {
                        measureScope.Q(current.b)
                    }
                    // The left edge follows the same three cases as the width, using field a
                    // instead of b, so both move with the same fraction.
                    val left = if (offset > 0.0f && next != null) measureScope.Q(h6.v_2.h0(current.a, next.a, offset))
                    else if (offset < 0.0f && previous != null) measureScope.Q(h6.v_2.h0(current.a, previous.a, -offset))
                    else measureScope.Q(current.a)
                    // Minimum and maximum width are both set to the computed width, so the child
                    // must fill exactly that width; height may range from 0 to h(constraints).
                    val placeable = measurable.a(h6.v_2.a(width, width, 0, g7.a_2.h(constraints)))
                    // The layout height is the larger of the placeable's w and j(constraints), and
                    // s1.z_2 places the child at left.
                    jh.a_2.y(
                        measureScope, g7.a_2.i(constraints), Math.max(placeable.w, g7.a_2.j(constraints)),
                        s1.z_2(placeable, left, constraints)
                    )
                }
            }
        }
    }

    /**
     * Serves kind 4, kind 11 and every other routed kind (16) through the else branch; no changed
     * flags reach it, so each call emits its content.
     */
    fun visibilityContent(scope: j4.u_2, composer: h5.m_2) {
        val empty = h5.l_2.v
        when (kind) {
            4 -> {
                // Kind 4 hands its three captured values to vh.b_2.e with flag 512.
                vh.b_2.e(first as c0.l0_2, second as c0.u_2, third as c0.k0_2, composer, 512)
            }
            11 -> {
                val post = first as UserContentPost
                val liked = post.liked
                val composerImpl = composer as h5.y_2
                composerImpl.a0(1572329535)
                val onLike = second as Function2<*, *, *>
                // The like handler is keyed on both the callback and the post, so a new post or a
                // new callback rebuilds it; the dislike handler below follows the same rule.
                val likeChanged = composerImpl.h(onLike) or composerImpl.f(post)
                var onLikeToggle = composerImpl.E()
                if (likeChanged || onLikeToggle === empty) {
                    // The last argument tells the two c0.i4_2 handlers apart: 1 for the like
                    // callback, 2 for the dislike callback.
                    onLikeToggle = c0.i4_2(onLike, post, 1)
                    composerImpl.l0(onLikeToggle)
                }
                val onLikeClick = onLikeToggle as Function1<*, *>
                composerImpl.t(false)
                val disliked = post.disliked
                composerImpl.a0(1572329680)
                val onDislike = third as Function2<*, *, *>
                val dislikeChanged = composerImpl.h(onDislike) or composerImpl.f(post)
                var onDislikeToggle = composerImpl.E()
                if (dislikeChanged || onDislikeToggle === empty) {
                    onDislikeToggle = c0.i4_2(onDislike, post, 2)
                    composerImpl.l0(onDislikeToggle)
                }
                val onDislikeClick = onDislikeToggle as Function1<*, *>
                composerImpl.t(false)
                // The liked and disliked flags are read from the post at composition time, while
                // the handlers capture the post object.
                mf.a_2.V(
                    liked, onLikeClick, disliked, onDislikeClick, androidx.compose.foundation.layout.d_2.d(s5.n_2.c, 1.0f), composerImpl,
                    24576, 0
                )
            }
            else -> {
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-314264756)
                val visibleState = first as h5.k1_2
                var onClick = composerImpl.E()
                // The archive click handler is built only when E() holds the sentinel, not when
                // first changes, so it keeps the visibility state first seen at this position.
                if (onClick === empty) {
                    onClick = c0.j4_2(visibleState, 16)
                    composerImpl.l0(onClick)
                }
                val onArchiveClick = onClick as Function0<*>
                composerImpl.t(false)
                // The archive button receives the drawable, the click handler and a content block
                // from c.e_2 with second, 18 and third, wrapped by t1.f_2.h1 with flags 3456 and
                // 2.
                wo.a_2.L(
                    R.drawable.archive, null, onArchiveClick,
                    t1.f_2.h1(composerImpl, 634824340, c.e_2(second as w1.b0_2, 18, third as Function0<*>)), composerImpl, 3456, 2
                )
            }
        }
    }

    /**
     * Kind 15 draws a boxed chat-style field with a prompt from the share sheet; kind 20 and any
     * other routed kind draw a plain placeholder from captured strings. Both widen the flags with
     * h(innerText) and return after U() when the masked flags equal 18 and B() is true.
     */
    fun renderTextFieldDecoration(innerText: Function2<Any?, Any?, Any?>, composer: h5.m_2, changedFlags: Int) {
        var changed = changedFlags
        when (kind) {
            15 -> {
                // Worked example: incoming flags 0x10 with h reporting no change become 0x12,
                // which masked with 0x5b is 18, so U() runs when B() is true.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as h5.y_2).h(innerText)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val rowScope = first as p4.z_2
                val home = s5.n_2.c
                // The box takes the row's weighted modifier from a with 1.0f and true, combined
                // with the modifier from androidx.compose.foundation.a_2.u.
                val modifier = androidx.compose.foundation.a_2.w(
                    (rowScope as p4.a0_2).a(1.0f, home, true),
                    androidx.compose.foundation.a_2.u(composer)
                )
                // The message state is read inside this body, so the prompt below reflects its
                // current text length.
                val messageState: h5.q3_2 = second as h5.k1_2
                val shareSheet = third as ShareSheet
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val measurePolicy = p4.s_2.c(s5.a_2.v, false, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val createNode = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(createNode)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.a_2.w(0, content, unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                composerImpl.a0(1384123325)
                // Placeholder while the message is empty.
                if ((messageState.value as a7.f0_2).a.v.length == 0) {
                    // The prompt string comes from the share sheet's Q with the messaging prompt
                    // resource, drawn in the secondary gray colour.
                    val prompt = shareSheet.Q(R.string.messaging_prompt)
                    b5.w7_2.b(
                        prompt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        u6.f0_2(h6.v_2.w(R.color.secondary_gray, composerImpl), 0L, null, null, 0L, null, 0L, null, null, 16777214),
                        composerImpl, 0, 0, 65534
                    )
                }
                composerImpl.t(false)
                // innerText is passed only the low flag bits (changed and 0xe), the bits it was
                // checked with above.
                unnamed.a_2.v(changed and 0xe, innerText, composerImpl, false, true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            else -> {
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as h5.y_2).h(innerText)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val composerImpl = composer as h5.y_2
                composerImpl.a0(1894768625)
                // Placeholder while the field is empty.
                if ((first as String).length == 0) {
                    val placeholderColor = (composerImpl.l(j2.e_2.a) as j2.g_2).e
                    b5.w7_2.b(
                        second as String, null, placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        third as u6.f0_2, composerImpl, 0, 0, 65530
                    )
                }
                composerImpl.t(false)
                // The placeholder is emitted before innerText; with changed 0x16, innerText
                // receives 0x16 and 0xe, which is 6.
                innerText.invoke(composerImpl, changed and 0xe)
            }
        }
    }

    /**
     * Kind 9 draws a titled row with a trailing action, kind 17 one item per level, kind 18 an
     * option list, and any other routed kind (21) three menu items. Only kind 9 widens the flags;
     * the others test 0x51 against 16 directly.
     */
    fun renderDropdownMenu(scope: p4.z_2, composer: h5.m_2, changedFlags: Int) {
        val empty = h5.l_2.v
        when (kind) {
            9 -> {
                // For kind 9 the check is on the scope: flags 0 gain 2 when f reports no change,
                // giving 2, which still fails the 18 test unless bit 0x10 was already set.
                val flags = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if (!(composer as h5.y_2).f(scope)) 2 else 4)
                } else {
                    changedFlags
                }
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val title = first as String
                val typography = j2.e_2.c
                (composer as h5.y_2).l(typography)
                b5.w7_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j2.i_2.h, composer,
                    0, 0, 65534
                )
                val home = s5.n_2.c
                // The spacer uses the row's weighted modifier with 1.0f, pushing the trailing
                // action to the far end of the row.
                androidx.compose.foundation.layout.a_2.f((scope as p4.a0_2).a(1.0f, home, true), composer, 0)
                d2.x0_2.a(second as String, third as Function0<*>, null, false, false, null, null, null, null, null, composer, 0, 1020)
            }
            17 -> {
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Exactly three levels are listed, in the order ALL, SHARES, NONE, which is the
                // order the items appear; each item captures its own level.
                for (level in qk.a0_2.h(r0.p0_2.ALL, r0.p0_2.SHARES, r0.p0_2.NONE) as List<r0.p0_2>) {
                    val fragment = first as ThreadManagerFragment
                    vh.b_2.n(
                        c0.x0_2(fragment, second as ai.zalvilix.wire.models.Thread, level, third as h5.k1_2, 5), null, false, null, null,
                        t1.f_2.h1(composer, 1159521671, c.e_2(fragment, 19, level)), composer, 196608, 30
                    )
                }
            }
            18 -> {
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The selection handler is keyed on both the text value and the change callback,
                // so replacing either rebuilds it.
                val options = first as List<*>
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-1006699544)
                val textValue = second as a7.f0_2
                val valueChanged = composerImpl.f(textValue)
                val onValueChange = third as Function1<*, *>
                val changed = valueChanged or composerImpl.h(onValueChange)
                var onSelect = composerImpl.E()
                if (changed || onSelect === empty) {
                    onSelect = s1.w0_2(textValue, onValueChange, 2)
                    composerImpl.l0(onSelect)
                }
                val onOptionSelected = onSelect as Function1<*, *>
                composerImpl.t(false)
                d2.k0_2.b(options, onOptionSelected, composerImpl, 8)
            }
            else -> {
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-1289936841)
                val onAction = first as Function1<*, *>
                val actionChanged = composerImpl.h(onAction)
                val expanded = third as h5.k1_2
                var firstItem = composerImpl.E()
                // The first two items are keyed only on onAction; expanded is captured but not a
                // key, so a new expanded state alone does not rebuild them.
                if (actionChanged || firstItem === empty) {
                    firstItem = i1.e1_2(onAction, expanded, 4)
                    composerImpl.l0(firstItem)
                }
                val onFirstItem = firstItem as Function0<*>
                composerImpl.t(false)
                composerImpl.a0(-1289936666)
                val actionChangedAgain = composerImpl.h(onAction)
                var secondItem = composerImpl.E()
                if (actionChangedAgain || secondItem === empty) {
                    // The last argument separates the two onAction handlers: 4 for the first item,
                    // 5 for the second.
                    secondItem = i1.e1_2(onAction, expanded, 5)
                    composerImpl.l0(secondItem)
                }
                val onSecondItem = secondItem as Function0<*>
                composerImpl.t(false)
                composerImpl.a0(-1289936996)
                val onOther = second as Function0<*>
                val otherChanged = composerImpl.h(onOther)
                var thirdItem = composerImpl.E()
                // The third item uses onOther with a different factory, i1.w0_2, keyed only on
                // onOther.
                if (otherChanged || thirdItem === empty) {
                    thirdItem = i1.w0_2(onOther, expanded, 5)
                    composerImpl.l0(thirdItem)
                }
                val onThirdItem = thirdItem as Function0<*>
                composerImpl.t(false)
                // The three handlers are passed in the order built: first, second, third.
                wo.a_2.U(onFirstItem, onSecondItem, onThirdItem, composerImpl, 0)
            }
        }
    }

    /**
     * The flags are widened once before the switch, so kinds 3, 13 and 14 share the same check on
     * contentPadding before their own 18 test.
     */
    fun contentSection(contentPadding: p4.t0_2, composer: h5.m_2, changedFlags: Int) {
        val home = s5.n_2.c
        val flags = if ((changedFlags and 0xe) == 0) {
            changedFlags or (if (!(composer as h5.y_2).f(contentPadding)) 2 else 4)
        } else {
            changedFlags
        }
        when (kind) {
            3 -> {
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val viewModel = first as g.z_2
                // The refresh state is made from the view model's h flag and a g.i_2 callback; h
                // is read again below for the indicator.
                val refreshState = t1.f_2.t2(viewModel.h.value as Boolean, g.i_2(viewModel, 1), composer)
                val modifier = androidx.compose.foundation.layout.a_2.q(home, contentPadding)
                val onItemClick = second as Function1<*, *>
                val onSecondaryClick = third as Function1<*, *>
                val composerImpl = composer as h5.y_2
                composerImpl.a0(733328855)
                val measurePolicy = p4.s_2.c(s5.a_2.v, false, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val createNode = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(createNode)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // Unlike kinds 19 and 15, this body invokes content.I directly and then calls a0
                // with 2058660585 as a separate step.
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The list padding uses d2.w1_2.g as the single value passed to layout.a_2.c,
                // together with 1.
                val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, d2.w1_2.g, 1)
                t1.f_2.G(
                    androidx.compose.foundation.layout.d_2.d(home, 1.0f), null, listPadding, false, null, null, null,
                    false, c.n_2(viewModel, onItemClick, onSecondaryClick, 3), composerImpl, 390, 250
                )
                // The indicator is emitted after the list inside the same box, aligned with
                // s5.a_2.w through the box scope's a.
                f5.f_2.a(viewModel.h.value as Boolean, refreshState, boxScope.a(home, s5.a_2.w), 0L, 0L, false, composerImpl, 64, 56)
                unnamed.a_2.y(composerImpl, false, true, false, false)
            }
            13 -> {
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The column modifier applies padding to the full-size home modifier, then the
                // captured first value through foundation.a_2.w, then kh.b_2.W1.
                val modifier = kh.b_2.W1(
                    androidx.compose.foundation.a_2.w(
                        androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.d(home, 1.0f), contentPadding),
                        first as l4.i2_2
                    ), 0.0f, 0, 1
                )
                val stats = second as ReadingStats
                val level = third as ReadingLevel
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-483455358)
                val measurePolicy = p4.y_2.a(p4.l_2.c, s5.a_2.H, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = pd.c_2.y1(composerImpl)
                val localMap = composerImpl.o()
                val createNode = m6.l_2.b
                val content = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(createNode)
                } else {
                    composerImpl.n0()
                }
                pd.c_2.i3(composerImpl, measurePolicy, m6.l_2.f)
                pd.c_2.i3(composerImpl, localMap, m6.l_2.e)
                val setCompositeKeyHash = m6.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    unnamed.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                content.I(unnamed.a_2.h(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.a0(2058660585)
                // The column content runs in a fixed order: vh.b_2.R with stats and level, a
                // divider-like call with 20f horizontal padding, vh.b_2.Q, a 16f spacer, then
                // sn.e0_2.u with the same stats and level.
                vh.b_2.R(stats, level, composerImpl, 0)
                vh.b_2.l(0.0f, 0.0f, 6, 14, 0L, composerImpl, androidx.compose.foundation.layout.a_2.t(home, 0.0f, 20f, 1))
                vh.b_2.Q(composerImpl, 0)
                androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(home, 16f), composerImpl, 6)
                sn.e0_2.u(stats, level, composerImpl, 0, 0)
                unnamed.a_2.y(composerImpl, false, true, false, false)
            }
            else -> {
                if ((flags and 0x5b) == 18) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val pagerState = first as pj.a_2
                // The pager's animation is built from kh.b_2.i2 and a horizontal frame from
                // t1.f_2.i1, combined through rd.e_2 and rd.j_2 before reaching sn.e0_2.x.
                val animationSpec = kh.b_2.i2(0, 0, null, 7)
                val orientation = m4.b1_2.Horizontal
                val frame = t1.f_2.i1(p4.x_2(2, orientation), true, -849174301)
                val animator = rd.e_2(animationSpec, frame)
                sn.e0_2.x(
                    pagerState, null, rd.j_2(cc.h_2(3, animator), true),
                    t1.f_2.h1(composer, 1241371761, c0.w4_2(second as s5.q_2, contentPadding, third as b5.p4_2, pagerState, 2)),
                    composer, 3592, 2
                )
            }
        }
    }

    /**
     * All kinds share one early return: when the flags masked with 0x5b equal 18 and B() is true,
     * U() runs and none of the list bodies below is built.
     */
    fun renderLazyList(listState: q4.a0_2, composer: h5.m_2, changedFlags: Int) {
        val empty = h5.l_2.v
        val flags = if ((changedFlags and 0xe) == 0) {
            changedFlags or (if ((composer as h5.y_2).f(listState)) 4 else 2)
        } else {
            changedFlags
        }
        if ((flags and 0x5b) == 18) {
            val composerImpl = composer as h5.y_2
            if (composerImpl.B()) {
                composerImpl.U()
                return
            }
        }
        when (kind) {
            6 -> {
                val composerImpl = composer as h5.y_2
                // The coroutine scope holder is read from unnamed.a_2.i and created once through
                // h5.u0_2.h with kotlin.coroutines.j_2.v, only when the stored value is the
                // sentinel.
                val remembered = unnamed.a_2.i(composerImpl, 773894976, -492369756)
                val scopeHolder = if (remembered === empty) {
                    unnamed.a_2.e(h5.u0_2.h(kotlin.coroutines.j_2.v, composerImpl), composerImpl)
                } else {
                    remembered
                }
                composerImpl.t(false)
                val coroutineScope = (scopeHolder as h5.j0_2).v
                composerImpl.t(false)
                val screen = first as c0.a2_2
                val services = screen.C
                composerImpl.a0(1466871992)
                // Paging is rebuilt when the screen's services or the coroutine scope change, so
                // it never outlives the scope it launches on.
                val changed = composerImpl.f(services) or composerImpl.f(coroutineScope)
                val fragment = third as WireFragment
                var rememberedPaging = composerImpl.E()
                if (changed || rememberedPaging === empty) {
                    val onLoad = c0.z1_2(fragment, 0)
                    val screenServices = screen.C
                    rememberedPaging = n3.d_2(screenServices, coroutineScope, onLoad)
                    composerImpl.l0(rememberedPaging)
                }
                val paging = rememberedPaging as n3.d_2
                composerImpl.t(false)
                val section = second as WritersSection
                val writers = section.writers
                composerImpl.a0(1466872315)
                // The rows state is rebuilt only when the section's writers list changes, even if
                // the screen or fragment differ.
                val writersChanged = composerImpl.f(writers)
                var rememberedRows = composerImpl.E()
                if (writersChanged || rememberedRows === empty) {
                    rememberedRows = pd.c_2.S0(d.h0_2(section, 10, screen))
                    composerImpl.l0(rememberedRows)
                }
                val rows = rememberedRows as h5.q3_2
                composerImpl.t(false)
                // The listState is handed with c0.x1_2 to h5.u0_2.e before the list is drawn.
                h5.u0_2.e(listState, c0.x1_2(screen, listState, null), composerImpl)
                j2.e_2.a(
                    false, null, false,
                    t1.f_2.h1(composerImpl, -1210017857, c0.y1_2(section, paging, listState, rows, screen, fragment, 0)),
                    composerImpl, 3072, 7
                )
            }
            7 -> {
                val screen = first as c0.b3_2
                val state = second as c0.s2_2
                val actions = third as c0.a3_2
                // Kinds 7, 8 and 12 differ only in captured types, argument order and the last
                // number passed to unnamed.p_2 (3, 4 and 7).
                j2.e_2.a(false, null, false, t1.f_2.h1(composer, -548247071, unnamed.p_2(listState, screen, state, actions, 3)), composer, 3072, 7)
            }
            8 -> {
                val screen = first as c0.d3_2
                val fragment = second as WireFragment
                val state = third as c0.e3_2
                j2.e_2.a(
                    false, null, false, t1.f_2.h1(composer, -1356382916, unnamed.p_2(screen, fragment, state, listState, 4)), composer,
                    3072, 7
                )
            }
            10 -> {
                val screen = first as c0.u3_2
                // Stats are read from the game manager on each run of this body, outside any
                // remembered block.
                val stats = screen.v.c.getGameManager().readingStats()
                val composerImpl = composer as h5.y_2
                composerImpl.a0(-424418707)
                val services = screen.v
                val servicesChanged = composerImpl.f(services)
                var rememberedPrefs = composerImpl.E()
                if (servicesChanged || rememberedPrefs === empty) {
                    // One preferences wrapper per services instance, cached by class.
                    val cache = services.d
                    val key = d0.a_2::class
                    var instance = cache.get(key)
                    if (instance == null) {
                        val preferences: SharedPreferences = services.f()
                        instance = d0.a_2(preferences)
                        cache.put(key, instance)
                    }
                    rememberedPrefs = instance as d0.a_2
                    composerImpl.l0(rememberedPrefs)
                }
                val gamePrefs = rememberedPrefs as d0.a_2
                composerImpl.t(false)
                composerImpl.a0(-424418594)
                val prefsChanged = composerImpl.f(gamePrefs)
                val viewState = second as c0.v3_2
                var rememberedRows = composerImpl.E()
                // The rows state is keyed on the preferences wrapper alone; a new view state in
                // second does not rebuild it by itself.
                if (prefsChanged || rememberedRows === empty) {
                    rememberedRows = pd.c_2.S0(d.h0_2(gamePrefs, 14, viewState))
                    composerImpl.l0(rememberedRows)
                }
                val rows = rememberedRows as h5.q3_2
                composerImpl.t(false)
                val fragment = third as WireFragment
                j2.e_2.a(
                    false, null, false,
                    t1.f_2.h1(composerImpl, -1386350265, c0.t3_2(screen, stats, gamePrefs, listState, rows, fragment)), composerImpl, 3072, 7
                )
            }
            else -> {
                val screen = first as c0.t6_2
                val state = second as c0.r6_2
                val actions = third as c0.s6_2
                j2.e_2.a(false, null, false, t1.f_2.h1(composer, 1017311699, unnamed.p_2(screen, state, actions, listState, 7)), composer, 3072, 7)
            }
        }
    }
}
