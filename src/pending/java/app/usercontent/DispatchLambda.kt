/*
 * Packs many unrelated one-argument callbacks into one class: the integer kind picks a branch of
 * invoke, and the three captured values second, third and first are cast to whatever that branch
 * needs. invoke hands kinds 2 and 3 to onQueryChanged, kinds 4, 5, 16 and 21 to effect, and kinds
 * 15, 20, 23 and 24 to onError; the other kinds run inline. Kinds 4, 5, 8, 16, 17, 19 and 21
 * return their own value, and the rest return Unit. If a kind is paired with captured values built
 * for another branch, it fails with ClassCastException at the first cast, so each creator must
 * pass values in the order its branch reads them.
 */
package app.usercontent

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksHomeFragment
import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment
import android.view.View
import android.view.ViewTreeObserver
import app.feed3.MappedFunction
import app.feed3.DeferredAction
import app.feed3.DisposableCleanupTask
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

/**
 * Single-argument lambda whose behaviour is selected by [kind]; the captured values
 * are interpreted differently for each kind.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val second: Any?,
    val third: Any?,
    val first: Any?,
    val kind: Int,
) : dl.m_2(1), Function1<Any?, Any?> {

    /**
     * Maps navigator to first, orientation to second and animationSpec to third, and fixes kind to
     * 17, matching the casts in the kind 17 branch of invoke.
     */
    constructor(navigator: bc.c_2, orientation: fc.d_2, animationSpec: k4.b0_2) :
        this(orientation, animationSpec, navigator, 17)

    /**
     * Selects a branch by kind and casts the argument and captured values to that branch's types.
     * Any kind not named below, including negative ones, falls to the final else branch, which
     * treats the argument as a frame time.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 builds the options screen for a draft. The first argument combines a value
            // read from the component's experiments with the component itself, and the other four
            // are callbacks that capture the navigator state, the fragment, the dispatch state and
            // the draft.
            0 -> {
                val it = arg as LinkPostDraft
                val dispatchState = second as cc.c_2
                val component = third as CreateLinkPostFragment
                val componentState = first as bc.c_2
                dispatchState.c(LinkPostOptionsScreen(
                    z.a_2.a(r.o_2.b(component).c.experiments.m, r.o_2.b(component), false),
                    LinkPostNavigatorAction(componentState, component, 2),
                    LinkPostFragmentAction(0, component),
                    s1.u_2(dispatchState, 16, component),
                    s1.u_2(component, 17, it)))
            }
            // Kind 1 reads the element list from second. The count, the key factory (tag 24) and
            // the content-type factory (tag 25) all derive from that one list, so they agree on
            // its size when passed to Y0.
            1 -> {
                val gridScope = arg as r4.d0_2
                val items = (second as v2.e_2).v
                val itemKey = v2.c_2.x
                val actions = third as v2.f_2
                val view = first as View
                val itemContentType = v2.c_2.y
                val size = items.size
                val keyFactory = p1.p_2(24, items, itemKey)
                val contentTypeFactory = p1.p_2(25, items, itemContentType)
                // The content lambda (tag 10) captures the same items list together with actions
                // and view, so item content is built from the same elements the keys come from.
                val content = t1.f_2.i1(g.q_2(items, actions, view, 10), true, 699646206)
                (gridScope as r4.k_2).Y0(size, keyFactory, null, contentTypeFactory, content)
            }
            // Kinds 2 and 3 take the argument as the new query text and differ only in which
            // fragment and state the resulting work captures.
            2, 3 -> onQueryChanged(arg as String)
            // These kinds return the handle that effect produces instead of Unit.
            4, 5, 16, 21 -> return effect(arg as h5.s0_2)
            // Kind 6 copies three animated values into the layer on each call: alpha into x, the
            // single scale value into both v and w so that both axes get the same value, and the a
            // field of the third value into H.
            6 -> {
                val layer = arg as x5.m0_2
                val alpha = second as h5.q3_2<*>
                layer.x = (alpha.value as Number).toFloat()
                val scale = third as h5.q3_2<*>
                layer.v = (scale.value as Number).toFloat()
                layer.w = (scale.value as Number).toFloat()
                layer.H = ((first as h5.q3_2<*>).value as x5.w0_2).a
            }
            // Kind 7 checks that a scroll step was fully used. The sign flips when the f flag is
            // false, so the consumed amount is mapped back to the caller's sign before magnitudes
            // are compared. Example: delta 10 with f false gives scaled -10; if a returns -4,
            // consumed is 4, and 4 < 10 sends the cancellation to first.
            7 -> {
                val delta = (arg as Number).toFloat()
                val direction = if ((second as m4.f_2).f) 1.0f else -1.0f
                val scaled = direction * delta
                val consumed = (third as m4.o1_2).a(scaled) * direction
                if (Math.abs(consumed) < Math.abs(delta)) {
                    (first as sn.j1_2).g(`in`.w_2.a("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")", null))
                }
            }
            // Kind 8 checks the index against the count reported by freshly fetched layout info
            // before building s4.o0_2 and passing it on. With a count of 5, index 5 or -1 throws
            // IllegalArgumentException and nothing is passed on. Returns true once the call is
            // made.
            8 -> {
                val index = (arg as Number).toInt()
                val layoutInfo = (second as Function0<*>).invoke() as s4.z_2
                require(0 <= index && index < layoutInfo.a()) { "Can't scroll to index " + index + ", it is out of bounds [0, " + layoutInfo.a() + ')' }
                pd.c_2.f2(third as sn.d0_2, null, 0, s4.o0_2(first as s4.m0_2, index, null), 3)
                return true
            }
            // Kind 9 stores the whole new value first. It then compares the new text with the
            // stored text before overwriting it, so onTextChange fires only when the text differs.
            // Example: stored text "ab" and a new value whose text is still "ab" but whose other
            // fields moved updates both states and skips the callback.
            9 -> {
                val newValue = arg as a7.f0_2
                val valueState = third as h5.k1_2<Any?>
                val textState = first as h5.k1_2<Any?>
                val onTextChange = second as Function1<Any?, Any?>
                valueState.value = newValue
                val changed = (textState.value as String?) != newValue.a.v
                val text = newValue.a
                textState.value = text.v
                if (changed) {
                    onTextChange.invoke(text.v)
                }
            }
            10 -> {
                // Draws the selection highlight and the text onto the canvas.
                val drawScope = arg as z5.h_2
                val fieldState = second as y4.z1_2
                val layout = fieldState.c()
                // With no layout yet, nothing is drawn for this frame.
                if (layout != null) {
                    val fieldValue = third as a7.f0_2
                    val offsetMapping = first as a7.q_2
                    val canvas = drawScope.F().a()
                    val textLayoutResult = layout.a
                    val selectionPaint = fieldState.t
                    // The highlight is skipped when the check on fieldValue.b holds, and again
                    // when both ends map to the same offset, so only a range whose mapped ends
                    // differ is painted.
                    if (!u6.e0_2.b(fieldValue.b)) {
                        val selectionRange = fieldValue.b
                        val start = offsetMapping.c(u6.e0_2.d(selectionRange))
                        val end = offsetMapping.c(u6.e0_2.c(selectionRange))
                        if (start != end) {
                            canvas.k(textLayoutResult.o(start, end), selectionPaint)
                        }
                    }

                    val layoutInput = textLayoutResult.a
                    val shouldClip = textLayoutResult.d() && !f7.v_2.a(layoutInput.f, 3)
                    if (shouldClip) {
                        val layoutSize = textLayoutResult.c
                        // layoutSize packs two ints in one Long, the high 32 bits first and the
                        // low 32 bits second. For example, (300 shl 32) or 40 yields 300 and 40,
                        // which size the clip rectangle anchored at w5.c_2.c.
                        val bounds = t1.f_2.Y(w5.c_2.c, pd.c_2.x((layoutSize shr 32).toInt(), (layoutSize and 0xffffffffL).toInt()))
                        // canvas.m() and the canvas.i() in the finally block form a pair around
                        // the clipped drawing, and both run only when shouldClip is true.
                        canvas.m()
                        canvas.q(bounds, 1)
                    }

                    val spanStyle = layoutInput.b.a
                    val foreground = spanStyle.a
                    // A missing decoration, shadow or draw style falls back to the default named
                    // here, so the draw calls below never receive null for them.
                    val textDecoration = spanStyle.m ?: f7.m_2.c
                    val shadow = spanStyle.n ?: x5.o0_2.e
                    val drawStyle = spanStyle.p ?: z5.k_2.a
                    try {
                        val brush = foreground.e()
                        // A foreground with a brush takes the brush path, and otherwise a solid
                        // color is drawn. The f7.p_2.a instance is handled on its own: it yields
                        // alpha 1.0 or color x5.s_2.c instead of its own values.
                        if (brush != null) {
                            val alpha = if (foreground !== f7.p_2.a) foreground.a() else 1.0f
                            u6.j_2.b(textLayoutResult.b, canvas, brush, alpha, shadow, textDecoration, drawStyle)
                        } else {
                            val color = if (foreground !== f7.p_2.a) foreground.b() else x5.s_2.c
                            u6.j_2.a(textLayoutResult.b, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (shouldClip) {
                            canvas.i()
                        }
                    }
                }
            }
            // Kind 11 applies a batch of edit operations. editProcessor.a computes the new value,
            // the session held in first.v is passed it first, and only then does onValueChange
            // receive it. A null session just skips that step.
            11 -> {
                val ops = arg as List<*>
                val editProcessor = second as a7.i_2
                val onValueChange = third as Function1<Any?, Any?>
                val session = (first as dl.a0_2<*>).v as a7.l0_2?
                val newValue = editProcessor.a(ops)
                if (session != null) {
                    session.b(null, newValue)
                }
                onValueChange.invoke(newValue)
            }
            12 -> {
                // Applies a key command to the prepared selection.
                val selection = arg as a5.p0_2
                // The ordinal of the command in second selects the action. Many branches clear
                // selection.e.a first and go no further when the text in selection.g.v is empty.
                // Branches 28 to 41 repeat earlier branches and then call selection.m(): 28 to 33
                // match 10 to 15, 34 matches 3, 35 matches 2, 36 to 39 match 4 to 7, and 40 and 41
                // match 8 and 9.
                when ((second as y4.p0_2).ordinal) {
                    // Branches 0 and 1 mirror each other. When the check on selection.f holds,
                    // they call the stored fallback. Otherwise they pass one end of selection.f
                    // twice to n, chosen by f(): branch 0 takes the start when f() is true, and
                    // branch 1 takes the end.
                    0 -> {
                        val fallback = y4.u_2.z
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            if (u6.e0_2.b(selection.f)) {
                                fallback.invoke(selection)
                            } else if (selection.f()) {
                                val start = u6.e0_2.d(selection.f)
                                selection.n(start, start)
                            } else {
                                val end = u6.e0_2.c(selection.f)
                                selection.n(end, end)
                            }
                        }
                    }
                    1 -> {
                        val fallback = y4.u_2.A
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            if (u6.e0_2.b(selection.f)) {
                                fallback.invoke(selection)
                            } else if (selection.f()) {
                                val end = u6.e0_2.c(selection.f)
                                selection.n(end, end)
                            } else {
                                val start = u6.e0_2.d(selection.f)
                                selection.n(start, start)
                            }
                        }
                    }
                    // Branches 2 and 3 differ only in which of d() and e() they use for each
                    // result of f(). A null target leaves n uncalled, and a non-null one is
                    // converted with toInt and passed twice.
                    2 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.d()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.e()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.e()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.d()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            }
                        }
                    }
                    // Branches 4 to 7 delegate at once, with no empty-text check or cache clearing
                    // here.
                    4 -> selection.i()
                    5 -> selection.j()
                    6 -> selection.l()
                    7 -> selection.k()
                    // Branches 8 and 9 choose between l() and k() by f(), in opposite senses.
                    8 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                selection.l()
                            } else {
                                selection.k()
                            }
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                selection.k()
                            } else {
                                selection.l()
                            }
                        }
                    }
                    // Branches 10 to 13 need a layout: 10 and 11 use selection.c with g and a step
                    // of -1 or 1, while 12 and 13 use selection.i with h. When that layout is
                    // null, nothing changes. Unlike their neighbours, these branches leave
                    // selection.e.a as it is.
                    10 -> {
                        if (selection.g.v.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, -1)
                                selection.n(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.v.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, 1)
                                selection.n(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (selection.g.v.length > 0) {
                            val fieldLayout = selection.i
                            if (fieldLayout != null) {
                                val offset = selection.h(fieldLayout, -1)
                                selection.n(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (selection.g.v.length > 0) {
                            val fieldLayout = selection.i
                            if (fieldLayout != null) {
                                val offset = selection.h(fieldLayout, 1)
                                selection.n(offset, offset)
                            }
                        }
                    }
                    // Branch 14 passes offset 0 twice, and branch 15 passes the text length twice,
                    // so for the text "hello" branch 15 calls n(5, 5).
                    14 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            selection.n(0, 0)
                        }
                    }
                    15 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            val length = selection.g.v.length
                            selection.n(length, length)
                        }
                    }
                    // Branches 16 to 18 act on the state in third rather than on selection.
                    16 -> (third as y4.n1_2).b.c(false)
                    17 -> (third as y4.n1_2).b.k()
                    18 -> (third as y4.n1_2).b.e()
                    // Branches 19 to 24 ask selection.a for a command list built from one of six
                    // y4.u_2 entries. They forward that list to the state in third only when it is
                    // non-null.
                    19 -> {
                        val commands = selection.a(y4.u_2.B)
                        if (commands != null) {
                            (third as y4.n1_2).a(commands)
                        }
                    }
                    20 -> {
                        val commands = selection.a(y4.u_2.C)
                        if (commands != null) {
                            (third as y4.n1_2).a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.a(y4.u_2.D)
                        if (commands != null) {
                            (third as y4.n1_2).a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.a(y4.u_2.E)
                        if (commands != null) {
                            (third as y4.n1_2).a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.a(y4.u_2.F)
                        if (commands != null) {
                            (third as y4.n1_2).a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.a(y4.u_2.G)
                        if (commands != null) {
                            (third as y4.n1_2).a(commands)
                        }
                    }
                    // Branch 25 passes 0 and the full length, so for "hello" it calls n(0, 5).
                    25 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            selection.n(0, selection.g.v.length)
                        }
                    }
                    // Branches 26 and 27 take the low 32 bits of selection.f as the starting
                    // offset and search from it with x1 or t1. The function is picked by f(), in
                    // opposite senses between the two branches. A result of -1 leaves n uncalled.
                    // Example: selection.f = (2 shl 32) or 7 starts the search at 7.
                    26 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val text = selection.g.v
                                    val range = selection.f
                                    val offset = t1.f_2.x1((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.n(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val text = selection.g.v
                                    val range = selection.f
                                    val offset = t1.f_2.t1((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.n(offset, offset)
                                    }
                                }
                            }
                        }
                        // selection.m() runs even when the text is empty, unlike the move above
                        // it; the same holds for every branch from 26 to 41.
                        selection.m()
                    }
                    27 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val text = selection.g.v
                                    val range = selection.f
                                    val offset = t1.f_2.t1((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.n(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val text = selection.g.v
                                    val range = selection.f
                                    val offset = t1.f_2.x1((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.n(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.m()
                    }
                    28 -> {
                        if (selection.g.v.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, -1)
                                selection.n(offset, offset)
                            }
                        }
                        selection.m()
                    }
                    29 -> {
                        if (selection.g.v.length > 0) {
                            val textLayout = selection.c
                            if (textLayout != null) {
                                val offset = selection.g(textLayout, 1)
                                selection.n(offset, offset)
                            }
                        }
                        selection.m()
                    }
                    30 -> {
                        if (selection.g.v.length > 0) {
                            val fieldLayout = selection.i
                            if (fieldLayout != null) {
                                val offset = selection.h(fieldLayout, -1)
                                selection.n(offset, offset)
                            }
                        }
                        selection.m()
                    }
                    31 -> {
                        if (selection.g.v.length > 0) {
                            val fieldLayout = selection.i
                            if (fieldLayout != null) {
                                val offset = selection.h(fieldLayout, 1)
                                selection.n(offset, offset)
                            }
                        }
                        selection.m()
                    }
                    32 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            selection.n(0, 0)
                        }
                        selection.m()
                    }
                    33 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            val length = selection.g.v.length
                            selection.n(length, length)
                        }
                        selection.m()
                    }
                    34 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.e()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.d()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            }
                        }
                        selection.m()
                    }
                    35 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.d()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.v.length > 0) {
                                    val target = selection.e()
                                    if (target != null) {
                                        val index = target.toInt()
                                        selection.n(index, index)
                                    }
                                }
                            }
                        }
                        selection.m()
                    }
                    36 -> {
                        selection.i()
                        selection.m()
                    }
                    37 -> {
                        selection.j()
                        selection.m()
                    }
                    38 -> {
                        selection.l()
                        selection.m()
                    }
                    39 -> {
                        selection.k()
                        selection.m()
                    }
                    40 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                selection.l()
                            } else {
                                selection.k()
                            }
                        }
                        selection.m()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            if (selection.f()) {
                                selection.k()
                            } else {
                                selection.l()
                            }
                        }
                        selection.m()
                    }
                    // Branch 42 passes the low 32 bits of selection.f twice, so selection.f = (3
                    // shl 32) or 8 leads to n(8, 8).
                    42 -> {
                        selection.e.a = null
                        if (selection.g.v.length > 0) {
                            val range = selection.f
                            val end = (range and 0xffffffffL).toInt()
                            selection.n(end, end)
                        }
                    }
                    // Branch 43 depends on state.e. When it is false, a single a7.c_2 holding "\n"
                    // and 1 goes to state.a; otherwise state.a.s is invoked with a7.m_2 built from
                    // state.l.
                    43 -> {
                        val state = third as y4.n1_2
                        if (!state.e) {
                            state.a(listOf(a7.c_2("\n", 1)))
                        } else {
                            state.a.s.invoke(a7.m_2(state.l))
                        }
                    }
                    // Branch 44 sends "\t" the same way when state.e is false. Otherwise it sets
                    // the v flag in first to false and sends nothing.
                    44 -> {
                        val state = third as y4.n1_2
                        if (!state.e) {
                            state.a(listOf(a7.c_2("\t", 1)))
                        } else {
                            (first as dl.w_2).v = false
                        }
                    }
                    45 -> {
                        // Undo: records the current value, then steps back one history entry.
                        val state = third as y4.n1_2
                        // The current value, built from selection.h, g and f with 4, is passed to
                        // state.h.a before the stack is read again below.
                        val undoManager = state.h
                        if (undoManager != null) {
                            undoManager.a(a7.f0_2.b(selection.h, selection.g, selection.f, 4))
                        }
                        val history = state.h
                        if (history != null) {
                            var restored: a7.f0_2? = null
                            val top = history.b
                            // history.b is a stack of lp.i_2 nodes, where v points to the older
                            // node and w holds a value. The step back happens only when an older
                            // node exists, so the oldest entry is never removed and a one-entry
                            // history restores nothing.
                            if (top != null) {
                                val previous = top.v as lp.i_2?
                                if (previous != null) {
                                    history.b = previous
                                    // history.d goes down by the text length of the popped entry.
                                    // For example, an entry with 7 characters takes d from 20 to
                                    // 13, and a later redo of it adds the 7 back.
                                    history.d -= (top.w as a7.f0_2).a.v.length
                                    val undone = top.w as a7.f0_2
                                    val redoStack = history.c
                                    // The popped value is pushed onto history.c so that branch 46
                                    // can bring it back, and the value now on top becomes the
                                    // restored one.
                                    history.c = lp.i_2(redoStack, undone)
                                    restored = previous.w as a7.f0_2
                                }
                            }
                            // state.k receives a value only when a step back actually happened.
                            if (restored != null) {
                                state.k.invoke(restored)
                            }
                        }
                    }
                    46 -> {
                        // Redo: moves the latest undone entry back onto the history.
                        val state = third as y4.n1_2
                        val history = state.h
                        if (history != null) {
                            var restored: a7.f0_2? = null
                            val redoTop = history.c
                            // With an empty history.c, nothing changes. Otherwise the node's value
                            // goes back on top of history.b, d grows by its text length, and that
                            // same value is sent to state.k.
                            if (redoTop != null) {
                                history.c = redoTop.v as lp.i_2?
                                val redone = redoTop.w as a7.f0_2
                                val undoStack = history.b
                                history.b = lp.i_2(undoStack, redone)
                                val size = history.d
                                history.d = (redoTop.w as a7.f0_2).a.v.length + size
                                restored = redoTop.w as a7.f0_2
                            }
                            if (restored != null) {
                                state.k.invoke(restored)
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Kind 13 places the icon at the origin and the label to its right, shifted up by half
            // of its w. The gap is b5.y_2.e when the label is wider than twice
            // density.Q(b5.y_2.a), and b5.y_2.f otherwise. Example: if Q gives 20 for a, a label
            // 50 wide gets the e gap; with Q(e) = 8 and an icon 24 wide, the label lands at x 32.
            13 -> {
                val placementScope = arg as k6.x0_2
                val label = second as k6.y0_2
                val labelWidth = label.v
                val density = third as k6.n0_2
                val spacing = if (labelWidth > density.Q(b5.y_2.a) * 2) b5.y_2.e else b5.y_2.f
                val icon = first as k6.y0_2
                k6.x0_2.f(placementScope, icon, 0, 0)
                val iconWidth = icon.v
                k6.x0_2.f(placementScope, label, density.Q(spacing) + iconWidth, -label.w / 2)
            }
            // Kind 14 always sets the description, but adds the extra semantics action only while
            // the sheet's current value is Open, so a sheet in any other state exposes no such
            // action.
            14 -> {
                val semantics = arg as s6.w_2
                val description = second as String
                s6.s_2.d.a(semantics, s6.u_2.a[2], description)
                val sheetState = third as b5.u1_2
                if ((sheetState.a.g.value as b5.v1_2) == b5.v1_2.Open) {
                    s6.u_2.a(semantics, b5.m_2(sheetState, 1, first as sn.d0_2))
                }
            }
            // Kinds 15, 20, 23 and 24 run their work in onError.
            15, 20, 23, 24 -> onError(arg as Throwable?)
            // Kind 17 builds enter and exit transitions from the latest e.b.value of the
            // navigator. Switch-map entry 1 picks offsets w and x, and any other entry picks y and
            // z. The orientation's ordinal chooses the MappedFunction tags: 9 and 11 for ordinal
            // 0, 10 and 12 for ordinal 1. Any other ordinal throws pk.i_2(0).
            17 -> {
                val lastEvent = (first as bc.c_2).e.b.value as ac.c_2
                val offsets = when (fc.f_2.`$SwitchMap$ac$c_2`[lastEvent.ordinal]) {
                    1 -> Pair(fc.e_2.w, fc.e_2.x)
                    else -> Pair(fc.e_2.y, fc.e_2.z)
                }
                val enterOffset = offsets.first
                val exitOffset = offsets.second
                val animationSpec = third as k4.b0_2
                val ordinal = (second as fc.d_2).ordinal
                return if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw pk.i_2(0)
                    }
                    pd.c_2.z3(
                        j4.d0_2.j(animationSpec, MappedFunction(10, enterOffset)),
                        j4.d0_2.l(animationSpec, MappedFunction(12, exitOffset))
                    )
                } else {
                    pd.c_2.z3(
                        j4.d0_2.j(animationSpec, MappedFunction(9, enterOffset)),
                        j4.d0_2.l(animationSpec, MappedFunction(11, exitOffset))
                    )
                }
            }
            // Kind 18 forwards each event to at most one optional callback, chosen by its subtype.
            // A null callback or any other subtype means nothing is called.
            18 -> {
                val event = arg as hc.i_2
                if (event is hc.g_2) {
                    (second as Function1<Any?, Any?>?)?.invoke(event)
                } else if (event is hc.h_2) {
                    (third as Function1<Any?, Any?>?)?.invoke(event)
                } else if (event is hc.f_2) {
                    (first as Function1<Any?, Any?>?)?.invoke(event)
                }
            }
            19 -> {
                // Replaces the painter of loading and error states when one is provided.
                var event = arg as hc.i_2
                if (event is hc.g_2) {
                    val value = second as a6.c_2?
                    if (value != null) {
                        event = hc.g_2(value)
                    }
                } else if (event is hc.f_2) {
                    // Events of type hc.f_2 choose their replacement by the type of event.b.c:
                    // rc.n_2 uses third, and anything else uses first. A null replacement leaves
                    // the event unchanged, and other event subtypes pass through as they are.
                    if (event.b.c is rc.n_2) {
                        val value = third as a6.c_2?
                        if (value != null) {
                            event = hc.f_2.b(event, value)
                        }
                    } else {
                        val value = first as a6.c_2?
                        if (value != null) {
                            event = hc.f_2.b(event, value)
                        }
                    }
                }
                // Returns the event, replaced or not, instead of Unit.
                return event
            }
            // Kind 22 reads into the buffer and stores the count in bytesRead.v. A
            // SocketTimeoutException is replaced by what wj.n0_2.a builds from the request in
            // first and the cause. Any other failure is rethrown unchanged, and on a failure
            // bytesRead is left untouched.
            22 -> {
                val buffer = arg as ByteBuffer
                val bytesRead = second as dl.y_2
                val read = try {
                    (third as to.l_2).read(buffer)
                } catch (cause: Throwable) {
                    val request = first as zj.e_2
                    throw if (cause is SocketTimeoutException) wj.n0_2.a(request, cause) else cause
                }
                bytesRead.v = read
            }
            else -> {
                // Stores the first frame time, then reports the time elapsed since it.
                val frameTime = (arg as Number).toLong()
                val startTime = second as dl.z_2
                val start = startTime.v
                // Zero marks a start that is not yet stored, so a first frame time of exactly 0 is
                // overwritten on the next call. Example: frames 1000 and then 1016 store 1000,
                // then pass 16 with spec.b to spec.a and put the result in third.
                if (start == 0L) {
                    startTime.v = frameTime
                } else {
                    val result = third as dl.x_2
                    val spec = first as vo.w_2
                    result.v = spec.a(frameTime - start, spec.b)
                }
            }
        }
        // Branches without their own return end here and yield Unit.
        return Unit
    }

    /**
     * Builds the handle returned from invoke for kinds 4, 5 and 16, and for any other kind through
     * the else branch, which invoke reaches with kind 21. Kinds 4 and 16 return objects that keep
     * the callback or observer they just registered, and kind 5 passes its captured values to
     * x1.t_2.
     */
    fun effect(scope: h5.s0_2): h5.r0_2 {
        when (kind) {
            4 -> {
                val dispatcher = second as s3.y_2
                val owner = third as androidx.lifecycle.f0_2
                val callback = first as t3.c_2
                // The callback is registered with the owner, and the same callback goes into
                // DisposableCleanupTask with tag 11.
                dispatcher.a(owner, callback)
                return DisposableCleanupTask(11, callback)
            }
            5 -> {
                val registry = second as q5.u_2
                val transitionScope = first as j4.p_2
                return x1.t_2(registry, third, transitionScope, 1)
            }
            16 -> {
                // The observer wraps third and first and is added to owner.b(). DeferredAction
                // with tag 9 keeps both the owner and that observer.
                val observer = androidx.lifecycle.v_2(third as androidx.lifecycle.s_2, 1, first as h5.q3_2<*>)
                val owner = second as androidx.lifecycle.f0_2
                owner.b().a(observer)
                return DeferredAction(owner, 9, observer)
            }
            else -> {
                // The default branch compares the stored collection with the current set. Each
                // item of previous.a that is missing from current goes to releaser.e, then current
                // replaces previous.a for the next call. Example: previous {A, B} and current {B,
                // C} release A only, while C is just recorded. A repeated item in previous.a is
                // released once for each occurrence.
                val previous = second as qd.b_2
                val current = third as Set<*>
                val releaser = first as p5.e_2
                for (item in previous.a as Iterable<*>) {
                    if (!current.contains(item)) {
                        releaser.e(item)
                    }
                }
                previous.a = current
                return m1.u_2()
            }
        }
    }

    /**
     * Kind 2 builds d3.d1_2 from the LinksHomeFragment, the query and the state in first. Kind 3
     * builds m3.a_2 from the ClaimWriterFlowFragment, the state in first and the query. Either
     * result goes to pd.c_2.f2 together with second.
     */
    fun onQueryChanged(it: String) {
        when (kind) {
            2 -> pd.c_2.f2(second as sn.d0_2, null, 0, d3.d1_2(third as LinksHomeFragment, it, first as u4.h0_2, null), 3)
            else -> pd.c_2.f2(second as sn.d0_2, null, 0, m3.a_2(third as ClaimWriterFlowFragment, first as h5.k1_2<*>, it, null), 3)
        }
    }

    /**
     * Runs the work for kinds 15, 20, 23 and 24 after invoke receives a Throwable that may be
     * null.
     */
    fun onError(it: Throwable?) {
        when (kind) {
            // Kind 15 asks the dispatcher through g0 whether to go through Z. If so, the call on
            // third is wrapped in androidx.lifecycle.v1_2 with tag 1 and handed to Z; otherwise
            // third.c(first) runs directly on the calling thread.
            15 -> {
                val dispatcher = second as sn.z_2
                val context = kotlin.coroutines.j_2.v
                if (dispatcher.g0(context)) {
                    dispatcher.Z(context, androidx.lifecycle.v1_2(third as androidx.lifecycle.u_2, first as v3.d_2, 1))
                } else {
                    (third as androidx.lifecycle.u_2).c(first as v3.d_2)
                }
            }
            // Kind 20 removes the pre-draw listener. A ViewTreeObserver that is no longer alive
            // throws when used, so in that case the listener is removed from the current observer
            // of resolver.c instead.
            20 -> {
                val resolver = second as sc.f_2
                val observer = third as ViewTreeObserver
                val listener = first as sc.j_2
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    resolver.c.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            // Kind 23 does nothing when second is the un.i_2.l instance. Otherwise it passes
            // onUndelivered and second to T0, and a non-null result goes to K1 with the context
            // from first.
            23 -> {
                if (second !== un.i_2.l) {
                    val onUndelivered = (third as un.g_2).w
                    val context = (first as ao.f_2).v
                    val exception = t1.f_2.T0(onUndelivered, second, null)
                    if (exception != null) {
                        t1.f_2.K1(context, exception)
                    }
                }
            }
            else -> {
                val function = second as Function1<Any?, Any?>
                val context = first as CoroutineContext
                val exception = t1.f_2.T0(function, third, null)
                if (exception != null) {
                    t1.f_2.K1(context, exception)
                }
            }
        }
    }
}
