/*
 * ContentLambda packs many unrelated two-argument callbacks into one class: an integer kind picks
 * the branch, and four captured slots hold that branch's inputs, cast to the types the branch
 * needs. invoke runs kinds 5, 6 and 13 itself as event handlers. It hands its listed composable
 * kinds to content along with the composer and change flags, and treats every other kind as a zip
 * extra-field reader over the captured source. content emits UI for its kinds and falls through to
 * a default panel for any kind it has no branch for. The constructors only reorder their arguments
 * into the four slots, so the meaning of each slot is fixed per kind.
 */
package unnamed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.PostInteractionContext
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.notifications.notificationcenter.NotificationCenterFragment
import ai.zalvilix.wire.sharing.ShareSheet
import ai.zalvilix.wire.threads.groups.CreateGroupFragment
import android.os.Bundle
import java.io.IOException

/**
 * Two-argument lambda whose behaviour is selected by [type]; the captured values
 * are interpreted differently for each kind.
 */
class ContentLambda private constructor(
    @JvmField val type: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?
) : dl.m_2(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes the kind at 11 and stores the second callback in quaternary and the modifier in
     * tertiary, which are the slots the kind-11 branch of content reads them from.
     */
    constructor(
        state: f1.o0_2,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        modifier: s5.q_2
    ) : this(11, state, firstCallback, modifier, secondCallback)

    /**
     * Puts state in secondary, so callers pass the state last while it lands where branches such
     * as 0, 12 and 14 cast secondary to h5.k1_2.
     */
    constructor(primary: Any?, tertiary: Any?, quaternary: Any?, state: h5.k1_2, type: Int) :
        this(type, primary, state, tertiary, quaternary)

    /**
     * Passes all four values straight through in slot order, with the kind last.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, type: Int) :
        this(type, primary, secondary, tertiary, quaternary)

    /**
     * The parameter order swaps secondary and tertiary relative to the slots. extra is ignored,
     * which gives this overload a signature distinct from the one above.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, quaternary: Any?, type: Int, extra: Int) :
        this(type, primary, secondary, tertiary, quaternary)

    /** Composable content for the composable kinds; [changed] carries the compose change flags. */
    fun content(composer: h5.m_2, changed: Int) {
        // s5.n_2.c is the starting modifier that branches 8, 10, 12 and 14 extend.
        val baseModifier = s5.n_2.c
        // Compared by identity against values returned by E() in the caching branches below; a
        // match means nothing is stored yet, so a new callback is built.
        val empty = h5.l_2.v
        // The composer is consulted only when the masked change flags equal 2, for example changed
        // 2 but not changed 0. If its B() check then passes, U() is called and the whole body is
        // skipped; otherwise the selected branch runs.
        if ((changed and 0xb) == 2) {
            val skipping = composer as h5.y_2
            if (skipping.B()) {
                skipping.U()
                return
            }
        }
        // Kinds 5, 6 and 13 have no branch here and would fall to the default, but invoke never
        // routes them here. Kind 16 is routed here and also takes the default.
        when (type) {
            0 -> {
                s_2.b(primary as k4.o0_2, secondary as h5.k1_2, tertiary as s5.q_2, quaternary as cl.l_2, composer, 48, 0)
            }

            // Unwraps the value held by the pj.a_2 in primary. The quaternary action is wrapped in
            // x.c_2 and passed through t1.f_2.h1 with a fixed key.
            1 -> {
                val value = (primary as pj.a_2).b.value as wd.a_2
                val modifier = tertiary as s5.q_2
                val target = secondary as rd.l_2
                val onAction = quaternary as cl.l_2
                pd.c_2.i(value, modifier, target, t1.f_2.h1(composer, -46116108, x.c_2(onAction, 0)), composer, 3592, 0)
            }

            // Provides four values to the content built by c0.r0_2: one from host.v, a false flag,
            // one derived from the fragment, and the fragment itself.
            2 -> {
                val host = primary as c0.s0_2
                val fragment = secondary as WireFragment
                val providedValues = arrayOf<h5.z1_2>(
                    r.o_2.a.b(host.v),
                    b5.l2_2.a.b(false),
                    q.w_2.a.b(q.w_2.a(fragment)),
                    k.e_2.a.b(fragment)
                )
                val screen = tertiary as c0.t0_2
                val callbacks = quaternary as c0.q0
                t1.f_2.u(providedValues, t1.f_2.h1(composer, 2053663253, c0.r0_2(host, screen, callbacks, 1)), composer, 56)
            }

            // listState is passed first to h5.u0_2.e, together with a c0.z2_2 built from the
            // screen state and that same list state, before dl.k_2.j receives all four slots.
            3 -> {
                val listState = primary as q4.a0_2
                val screenState = quaternary as c0.a3_2
                h5.u0_2.e(listState, c0.z2_2(screenState, listState, null), composer)
                dl.k_2.j(secondary as c0.b3_2, tertiary as c0.s2_2, screenState, listState, composer, 512, 0)
            }

            // Provides the same four values as kind 2 in a different order, and builds its content
            // with g.b_2 from the screen, the list state and the host.
            4 -> {
                val host = primary as c0.d3_2
                val fragment = secondary as WireFragment
                val providedValues = arrayOf<h5.z1_2>(
                    b5.l2_2.a.b(false),
                    r.o_2.a.b(host.v),
                    k.e_2.a.b(fragment),
                    q.w_2.a.b(q.w_2.a(fragment))
                )
                val screen = tertiary as c0.e3_2
                val listState = quaternary as q4.a0_2
                t1.f_2.u(providedValues, t1.f_2.h1(composer, -1769647620, g.b_2(screen, listState, host, 8)), composer, 56)
            }

            // Forwards all four slots unchanged to y4.f1_2.y.
            7 -> {
                y4.f1_2.y(primary as c0.t6_2, secondary as c0.r6_2, tertiary as c0.s6_2, quaternary as q4.a0_2, composer, 512)
            }

            8 -> {
                // The list state is field a of the captured state. Each item comes from d.j_2,
                // built from the item content, the state, the fragment and the handler.
                val state: j.e_2 = primary as u0.l0_2
                val listState = state.a
                val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 16f, 1)
                val listModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                val itemContent = secondary as Function2<*, *, *>
                val fragment = tertiary as NotificationCenterFragment
                val handler = quaternary as i3.j_2
                t1.f_2.G(
                    listModifier, listState, contentPadding, false, null, null, null, false,
                    d.j_2(itemContent, state, fragment, handler, 6), composer, 390, 248
                )
            }

            // Draws one entry per element of fragment.tabs, passing each tab's index with scope
            // and pagerState into the u0.x_2 callback.
            9 -> {
                val fragment = primary as NotificationCenterFragment
                val selectedTab = secondary as h5.q3_2
                val scope = tertiary as sn.d0_2
                val pagerState = quaternary as u4.h0_2
                fragment.tabs.forEachIndexed { index, item ->
                    val tab = item as u0.j0_2
                    // The fourth argument is true only for the ACTIVITY tab while activityCount is
                    // above zero; any other tab, or a zero count, gets false.
                    mf.a_2.O0(
                        tab, selectedTab.value as u0.j0_2, u0.x_2(scope, pagerState, index, 0),
                        tab == u0.j0_2.ACTIVITY && (fragment.activityCount.value as Number).toLong() > 0L, composer, 0
                    )
                }
            }

            // Builds a text field bound to the captured text, followed by a row of six boxes that
            // show its characters. The field's style and cursor brush both use the transparent
            // color x5.s_2.h.
            10 -> {
                val transparent = x5.s_2.h
                val textStyle = u6.f0_2(transparent, 0L, null, null, 0L, null, 0L, null, null, 16777214)
                val cursorBrush = x5.s0_2(transparent)
                val keyboardOptions = y4.w0_2(0, 3, 0, 11)
                val fieldModifier = androidx.compose.ui.focus.a_2.k(baseModifier, primary as v5.l_2)
                val text = secondary as String
                val impl = composer as h5.y_2
                // The onValueChange callback is kept between a0 and t(false). It is rebuilt when f
                // reports the text changed, when h reports either captured callback changed, or
                // when nothing is stored yet.
                impl.a0(-1052951055)
                val textChanged = impl.f(text)
                val firstCallback = tertiary as Function1<*, *>
                val firstChanged = textChanged or impl.h(firstCallback)
                val secondCallback = quaternary as Function1<*, *>
                val invalid = firstChanged or impl.h(secondCallback)
                var onValueChange = impl.E()
                if (invalid || onValueChange === empty) {
                    onValueChange = c.n_2(text, firstCallback, secondCallback)
                    impl.l0(onValueChange)
                }
                val valueChangeCallback = onValueChange as Function1<*, *>
                impl.t(false)
                // Hidden text field; the visible content is the row of cells below.
                t1.f_2.o(
                    text, valueChangeCallback, fieldModifier, false, false, textStyle, keyboardOptions, null, true, 0, 0,
                    null, null, null, cursorBrush, null, impl, 102432768, 24576, 48792
                )
                // The same 8f value sets both the row spacing and the cell corner shape passed to
                // x4.h_2.b below.
                val spacing = 8f
                val arrangement = p4.l_2.g(spacing)
                impl.a0(693286680)
                val rowPolicy = p4.a1_2.a(arrangement, s5.a_2.E, impl)
                impl.a0(-1323940314)
                val rowKeyHash = pd.c_2.y1(impl)
                val rowLocals = impl.o()
                val rowFactory = m6.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.o(baseModifier)
                // Computed once and reused for the row and for every cell box.
                val hasApplier = impl.a is h5.e_2
                if (!hasApplier) {
                    pd.c_2.W1()
                }
                impl.d0()
                if (impl.M) {
                    impl.n(rowFactory)
                } else {
                    impl.n0()
                }
                pd.c_2.i3(impl, rowPolicy, m6.l_2.f)
                pd.c_2.i3(impl, rowLocals, m6.l_2.e)
                val setRowKeyHash = m6.l_2.i
                // a_2.u is called only when M is set or the value from E() differs from
                // rowKeyHash, so an unchanged hash causes no call.
                if (impl.M || impl.E() != rowKeyHash) {
                    a_2.u(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                }
                rowContent.I(a_2.h(impl, "composer", impl), impl, 0)
                impl.a0(2058660585)
                impl.a0(-1052950290)
                // One cell per character position; the cell at the cursor position is highlighted.
                for (position in 0..5) {
                    val cellModifier = androidx.compose.foundation.layout.d_2.o(baseModifier, 42f)
                    val borderWidth = 1f
                    impl.a0(726349273)
                    val borderColor: Long
                    // Border color comes from field f of j2.g_2 when a_2.r(impl) is true, and from
                    // x5.s_2.c otherwise. The background below follows the same test, using field
                    // g and x5.s_2.h.
                    if (androidx.compose.foundation.a_2.r(impl)) {
                        borderColor = (impl.l(j2.e_2.a) as j2.g_2).f
                    } else {
                        borderColor = x5.s_2.c
                    }
                    impl.t(false)
                    val borderedCell = androidx.compose.foundation.a_2.h(cellModifier, borderWidth, borderColor, x4.h_2.b(spacing))
                    impl.a0(726349622)
                    val backgroundColor: Long
                    if (androidx.compose.foundation.a_2.r(impl)) {
                        backgroundColor = (impl.l(j2.e_2.a) as j2.g_2).g
                    } else {
                        backgroundColor = x5.s_2.h
                    }
                    impl.t(false)
                    var cell = androidx.compose.foundation.a_2.f(borderedCell, backgroundColor, x4.h_2.b(spacing))
                    impl.a0(726349923)
                    // Marks the next position to fill. With text "12", cell 2 gets the extra 2f
                    // border in icon_primary, cells 0 and 1 show "1" and "2", and cells 2 to 5
                    // show "#".
                    if (position == text.length) {
                        val highlightColor = h6.v_2.w(R.color.icon_primary, impl)
                        cell = androidx.compose.foundation.a_2.i(2f, cell, x5.s0_2(highlightColor), x4.h_2.b(spacing))
                    }
                    impl.t(false)
                    val center = s5.a_2.z
                    impl.a0(733328855)
                    val boxPolicy = p4.s_2.c(center, false, impl)
                    impl.a0(-1323940314)
                    val boxKeyHash = pd.c_2.y1(impl)
                    val boxLocals = impl.o()
                    val boxFactory = m6.l_2.b
                    val boxContent = androidx.compose.ui.layout.a_2.o(cell)
                    if (!hasApplier) {
                        pd.c_2.W1()
                    }
                    impl.d0()
                    if (impl.M) {
                        impl.n(boxFactory)
                    } else {
                        impl.n0()
                    }
                    pd.c_2.i3(impl, boxPolicy, m6.l_2.f)
                    pd.c_2.i3(impl, boxLocals, m6.l_2.e)
                    val setBoxKeyHash = m6.l_2.i
                    if (impl.M || impl.E() != boxKeyHash) {
                        a_2.u(boxKeyHash, impl, boxKeyHash, setBoxKeyHash)
                    }
                    boxContent.I(a_2.h(impl, "composer", impl), impl, 0)
                    impl.a0(2058660585)
                    // Positions inside the text show their single character in the text color; the
                    // rest show the "#" placeholder in secondary_gray.
                    if (text.length > position) {
                        impl.a0(-241506797)
                        val character = text.substring(position, position + 1)
                        // The result of this local read is discarded; the style actually used is
                        // the static j2.i_2.i.
                        impl.l(j2.e_2.c) as j2.i_2
                        val characterStyle = j2.i_2.i
                        b5.w7_2.b(
                            character, null, h6.v_2.w(R.color.text, impl), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, characterStyle, impl, 0, 0, 65530
                        )
                        impl.t(false)
                    } else {
                        impl.a0(-241506494)
                        impl.l(j2.e_2.c) as j2.i_2
                        val placeholderStyle = j2.i_2.i
                        b5.w7_2.b(
                            "#", null, h6.v_2.w(R.color.secondary_gray, impl), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, placeholderStyle, impl, 6, 0, 65530
                        )
                        impl.t(false)
                    }
                    a_2.y(impl, false, true, false, false)
                }
                a_2.y(impl, false, false, true, false)
                impl.t(false)
            }

            // Passes the f1.l0_2.a padding value. The slot order here matches the kind-11
            // constructor, which put the modifier in tertiary and the second callback in
            // quaternary.
            11 -> {
                val contentPadding = f1.l0_2.a
                mf.a_2.w0(
                    primary as f1.o0_2, secondary as Function1<*, *>, quaternary as Function1<*, *>, tertiary as s5.q_2,
                    null, contentPadding, composer, 196608, 16
                )
            }

            // The field's text is the String held in the captured state. Its modifier starts from
            // d_2.e with 1.0f, gets a_2.t with 16f, and attaches the tertiary focus requester.
            12 -> {
                val typographyLocal = j2.e_2.c
                val impl = composer as h5.y_2
                impl.l(typographyLocal) as j2.i_2
                val textStyle = j2.i_2.i
                val state = secondary as h5.k1_2
                val value = state.value as String
                val keyboardOptions = y4.w0_2(2, 0, 6, 6)
                // The done callback is rebuilt only when h reports the callback changed or nothing
                // is stored yet. A change to currentState or state alone does not rebuild it,
                // because they are not checked.
                impl.a0(1580608171)
                val callback = primary as Function1<*, *>
                val invalid = impl.h(callback)
                val currentState = quaternary as h5.q3_2
                var onDone = impl.E()
                if (invalid || onDone === empty) {
                    onDone = c.n_2(callback, currentState, state, 16)
                    impl.l0(onDone)
                }
                val doneCallback = onDone as Function1<*, *>
                impl.t(false)
                // vh.b_2.p wraps the done callback into the keyboard actions passed to the field.
                val keyboardActions = vh.b_2.p(doneCallback)
                val fieldModifier = androidx.compose.ui.focus.a_2.k(
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), 16f, 0.0f, 2
                    ),
                    tertiary as v5.l_2
                )
                // A stored onValueChange is reused when present; otherwise a_2.r builds one from
                // state, given impl.
                impl.a0(1580607906)
                val remembered = impl.E()
                val onValueChange = (if (remembered === empty) a_2.r(state, 9, impl) else remembered) as Function1<*, *>
                impl.t(false)
                mf.a_2.j(
                    value, onValueChange, fieldModifier, false, false, false, j1.b_2.a, null, false, null,
                    keyboardOptions, keyboardActions, false, 0, null, textStyle, 0L, null, false, composer,
                    1572912, 6, 488376
                )
            }

            14 -> {
                val fragment = primary as CreateGroupFragment
                val focusRequester = tertiary as v5.l_2
                val state = secondary as h5.k1_2
                val members = quaternary as h5.q3_2
                val impl = composer as h5.y_2
                // Lays out a column containing the name field, a focus effect, a list item and the
                // selected members.
                impl.a0(-483455358)
                val columnPolicy = p4.y_2.a(p4.l_2.c, s5.a_2.H, impl)
                impl.a0(-1323940314)
                val columnKeyHash = pd.c_2.y1(impl)
                val columnLocals = impl.o()
                val columnFactory = m6.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.o(baseModifier)
                if (impl.a !is h5.e_2) {
                    pd.c_2.W1()
                }
                impl.d0()
                if (impl.M) {
                    impl.n(columnFactory)
                } else {
                    impl.n0()
                }
                pd.c_2.i3(impl, columnPolicy, m6.l_2.f)
                pd.c_2.i3(impl, columnLocals, m6.l_2.e)
                val setColumnKeyHash = m6.l_2.i
                if (impl.M || impl.E() != columnKeyHash) {
                    a_2.u(columnKeyHash, impl, columnKeyHash, setColumnKeyHash)
                }
                columnContent.I(a_2.h(impl, "composer", impl), impl, 0)
                impl.a0(2058660585)
                // A null group name is shown as an empty field.
                val groupName = fragment.groupName.value as String?
                val name = groupName ?: ""
                val fieldModifier = androidx.compose.ui.focus.a_2.k(
                    androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), focusRequester
                )
                val textColor = h6.v_2.w(R.color.text, impl)
                val mutedColor = h6.v_2.w(R.color.secondary_gray, impl)
                val hintColor = h6.v_2.w(R.color.secondary_gray, impl)
                val transparent = x5.s_2.h
                // The transparent color fills three of the color arguments; the others come from
                // the text and secondary_gray resources.
                val colors = b5.c7_2.f(textColor, transparent, mutedColor, transparent, transparent, 0L, hintColor, impl, 1572754)
                impl.a0(-1452486586)
                val fontSize = d2.w1_2.b
                val fontWeight = z6.d0_2.G
                val textStyle = u6.f0_2(0L, fontSize, fontWeight, null, 0L, null, 0L, null, null, 16777209)
                impl.t(false)
                b5.m7_2.a(
                    name, x1.e_2(fragment, 0), fieldModifier, false, false, textStyle, null, x1.b_2.a, null, null, false,
                    null, null, null, false, 0, 0, null, null, colors, impl, 12582912, 0, 524120
                )
                // The x1.f_2 effect is built only when nothing is stored, since no input is
                // checked. It is then passed to h5.u0_2.e with the constant Unit as its first
                // argument.
                impl.a0(1971695375)
                var requestFocus = impl.E()
                if (requestFocus === empty) {
                    requestFocus = x1.f_2(focusRequester, null)
                    impl.l0(requestFocus)
                }
                val focusEffect = requestFocus as Function2<*, *, *>
                impl.t(false)
                h5.u0_2.e(Unit, focusEffect, impl)
                // dl.k_2.u gets an item built by o0.d1_2 from the fragment and state. mf.a_2.s0
                // then gets the current members list, fragment.selection.x and an x1.e_2 callback
                // made with 1.
                val listModifier = kh.b_2.W1(baseModifier, 0.0f, 0.0f, 3)
                dl.k_2.u(o0.d1_2(fragment, 29, state), listModifier, null, null, impl, 0, 12)
                mf.a_2.s0(members.value as List<*>, fragment.selection.x, x1.e_2(fragment, 1), impl, 72)
                a_2.y(impl, false, true, false, false)
            }

            // Builds four stored action callbacks through a3.q0 with indexes 0 to 3, then passes
            // them to kh.b_2.V along with user, post and onClick.
            15 -> {
                val user = primary as User
                val post = secondary as UserContentPost
                val onClick = tertiary as Function0<*>
                val impl = composer as h5.y_2
                impl.a0(-2048849149)
                val actions = quaternary as d3.p0_2
                // Each of the four groups repeats this check under its own key, so a changed post
                // or actions object rebuilds all four callbacks.
                val firstInvalid = impl.f(actions) or impl.f(post)
                var firstAction = impl.E()
                if (firstInvalid || firstAction === empty) {
                    firstAction = a3.q0(0, post, actions)
                    impl.l0(firstAction)
                }
                val firstCallback = firstAction as Function0<*>
                impl.t(false)
                impl.a0(-2048849067)
                val secondInvalid = impl.f(actions) or impl.f(post)
                var secondAction = impl.E()
                if (secondInvalid || secondAction === empty) {
                    secondAction = a3.q0(1, post, actions)
                    impl.l0(secondAction)
                }
                val secondCallback = secondAction as Function0<*>
                impl.t(false)
                impl.a0(-2048848987)
                val thirdInvalid = impl.f(actions) or impl.f(post)
                var thirdAction = impl.E()
                if (thirdInvalid || thirdAction === empty) {
                    thirdAction = a3.q0(2, post, actions)
                    impl.l0(thirdAction)
                }
                val thirdCallback = thirdAction as Function0<*>
                impl.t(false)
                impl.a0(-2048848764)
                val fourthInvalid = impl.f(actions) or impl.f(post)
                var fourthAction = impl.E()
                if (fourthInvalid || fourthAction === empty) {
                    fourthAction = a3.q0(3, post, actions)
                    impl.l0(fourthAction)
                }
                val fourthCallback = fourthAction as Function0<*>
                impl.t(false)
                kh.b_2.V(user, post, onClick, firstCallback, secondCallback, thirdCallback, fourthCallback, null, impl, 0, 128)
            }

            else -> {
                // Reached by kind 16 and by any kind without its own branch; it casts the slots to
                // d3.j_2, d3.p0_2, s5.q_2 and t4.h0_2.
                d3.a1_2.a(
                    primary as d3.j_2, secondary as d3.p0_2, tertiary as s5.q_2, quaternary as t4.h0_2,
                    false, 0.0f, 0.0f, composer, 4096, 112
                )
            }
        }
    }

    /**
     * Returns Unit for every kind unless an IOException is thrown. The expected argument types
     * depend on type, and a mismatch fails the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (type) {
            // First records the index and post id in the primary object, then passes the post and
            // source mapping to the actions object, and last stores the post id in the state.
            5 -> {
                val post = first as UserContentPost
                val index = (second as Number).toInt()
                (primary as c0.x4_2).u(index, post.id)
                (tertiary as d3.p0_2).i(post, quaternary as SourceMapping)
                (secondary as h5.k1_2).value = post.id
            }

            // Builds an interaction context from the captured source mapping and the post's
            // interaction data, lets actions.a resolve it, and passes it with the post id and
            // enabled to d.d_2.p. Afterwards pd.c_2.f2 gets the scope and a c0.v4_2 built around
            // the state.
            6 -> {
                val post = first as UserContentPost
                val enabled = second as Boolean
                val actions = primary as d3.p0_2
                val context = PostInteractionContext(tertiary as SourceMapping, post.interactionData)
                val resolvedContext = actions.a(post, context)
                d.d_2.p(actions.b, post.id, resolvedContext, enabled).e(null)
                val scope = quaternary as sn.d0_2
                val state = secondary as h5.k1_2
                pd.c_2.f2(scope, null, 0, c0.v4_2(state, null), 3)
            }

            13 -> {
                val bundle = second as Bundle
                // Without this bundle entry nothing changes.
                val threadId = bundle.getString("new_group_created_thread_id")
                if (threadId != null) {
                    val sheet = primary as ShareSheet
                    val items = secondary as List<p1.v_2>
                    val scope = tertiary as sn.d0_2
                    val listState = quaternary as q4.a0_2
                    // Clearing first leaves the new thread as the only selected id.
                    sheet.selectedThreadIds.clear()
                    sheet.selectedThreadIds.put(threadId, Unit)
                    // Finds the first p1.t_2 item whose a.a matches. With items [header, thread x,
                    // thread y] and threadId y, the position is 2; a miss gives -1, so f2 is not
                    // called.
                    val position = items.indexOfFirst { it is p1.t_2 && it.a.a == threadId }
                    if (position != -1) {
                        pd.c_2.f2(scope, null, 0, p1.l_2(listState, position, null), 3)
                    }
                }
            }

            // The composer and change flags arrive as the two arguments and are cast before
            // content is called.
            0, 1, 2, 3, 4, 7, 8, 9, 10, 11, 12, 14, 15, 16 -> content(first as h5.m_2, (second as Number).toInt())

            else -> {
                // Reads the extended timestamp extra field (id 0x5455) of a zip entry.
                val headerId = (first as Number).toInt()
                // dataSize is the declared length of the extra field's data.
                val dataSize = (second as Number).toLong()
                if (headerId == 21589) {
                    var requiredSize = 1L
                    // Throws before reading anything when there is no room even for the flags
                    // byte.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = primary as to.l_2
                    // In this field layout, bit 0 of flags marks a modification time, bit 1 an
                    // access time and bit 2 a creation time. Each present time is a four-byte
                    // value after the flags byte.
                    val flags = source.readByte().toInt()
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreatedTime = (flags and 4) == 4
                    // requiredSize counts the flags byte plus four bytes per present time. Flags 7
                    // gives 5, then 9, then 13 once the creation time is added below; flags 2
                    // gives 5.
                    if (hasModifiedTime) {
                        requiredSize = 5L
                    }
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    // Checked against dataSize before any time is read, so a short field throws
                    // without updating any holder. With flags 5, dataSize must be at least 9.
                    if (dataSize < (if (hasCreatedTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times are read in flag order (modified, access, created), and each result of
                    // A() is multiplied by 1000 and stored in the v field of the matching dl.a0_2
                    // holder.
                    if (hasModifiedTime) {
                        (secondary as dl.a0_2).v = source.A() * 1000L
                    }
                    if (hasAccessTime) {
                        (tertiary as dl.a0_2).v = source.A() * 1000L
                    }
                    if (hasCreatedTime) {
                        (quaternary as dl.a0_2).v = source.A() * 1000L
                    }
                }
            }
        }
        return Unit
    }
}
