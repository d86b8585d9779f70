/*
 * One class holds many unrelated zero-argument actions behind a single invoke, and the integer
 * kind chooses which body runs. Each body casts target and arg to the types it expects, so a kind
 * paired with mismatched objects throws ClassCastException only when invoked. invoke computes
 * values for some kinds itself. It sends kinds 1 and 10 to test and kinds 11 and 12 to position,
 * and every other kind falls through to run, which gives Unit. All three fields are fixed at
 * construction and never reassigned.
 */
package app.claim.flow

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.SelfProfile

import selection.g0_2
import selection.t0_2

import a7.f0_2

import android.os.Build
import android.view.accessibility.AccessibilityEvent

import androidx.lifecycle.d0_2

import app.reading.ui.a0_2

import h5.k1_2
import h5.q3_2

import h8.h0_2
import h8.z0_2

import k6.v0_2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.ranges.IntRange

import l4.s0_2

import m6.c1_2
import m6.i0_2
import m6.n0_2
import m6.p0_2
import m6.s1_2

import app.core2.h2_2
import app.core2.p2_2

import app.grid.l0_2

import u6.e0_2

import app.feed.sections.z1_2

/** Shared zero-argument lambda; [kind] selects which body runs. */
class TaskLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val arg: Any?
) : dl.m_2(0), Function0<Any?> {

    /**
     * Builds a kind-2 lambda with profile as target and author as arg, so invoke resolves a
     * display name.
     */
    constructor(author: Author, profile: SelfProfile) : this(profile, 2, author)

    /**
     * The result is whatever the chosen body yields; kinds not listed here run a side effect in
     * run and yield Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 1 lands in test's first branch; kind 10 further down also calls test but takes its
        // else branch.
        1 -> test()
        // The result is null only when all three names are missing or null; arg must be an Author
        // and target a SelfProfile.
        2 -> {
            // Writer profile first, then the social profile, then the own profile
            (arg as Author).writerProfile?.name
                ?: (target as SelfProfile).let { profile ->
                    profile.socialProfile?.name ?: profile.name
                }
        }
        // Kinds 4, 6 and 7 share one shape: take content from target's getValue, read an IntRange
        // from a field of arg, then pass state, content and an s4.t0_2 built from range and
        // content to a factory.
        4 -> {
            val content = (target as q3_2<*>).getValue() as r4.k_2
            val state = arg as l0_2
            val layoutInfo = state.a
            layoutInfo.a
            val range = layoutInfo.f.getValue() as IntRange
            r4.o_2(state, content, s4.t0_2(range, content))
        }
        // Kind 5 calls target on every invocation. If semantics.a() is true the result is info.a()
        // plus one (3.0 gives 4.0), otherwise semantics.e().
        5 -> {
            val info = (target as Function0<*>).invoke() as s4.z_2
            val semantics = arg as s4.m0_2
            if (semantics.a()) info.a() + 1.0f else semantics.e()
        }
        6 -> {
            val content = (target as q3_2<*>).getValue() as t4.g_2
            val state = arg as t4.h0_2
            val range = state.c.f.getValue() as IntRange
            t4.j_2(state, content, s4.t0_2(range, content))
        }
        7 -> {
            val content = (target as q3_2<*>).getValue() as u4.r_2
            val state = arg as u4.h0_2
            val range = state.d.f.getValue() as IntRange
            u4.s_2(state, content, s4.t0_2(range, content))
        }
        // Kind 8 returns a non-null target unchanged. Otherwise it derives a value from the
        // coordinates returned by arg's F0, and gives null when those coordinates are null.
        8 -> {
            val bounds = target as w5.d_2?
            if (bounds == null) {
                val coordinates = (arg as v4.h_2).F0()
                if (coordinates != null) {
                    val size = h6.v_2.F0(coordinates.G())
                    t1.f_2.Y(w5.c_2.c, size)
                } else {
                    null
                }
            } else {
                bounds
            }
        }
        10 -> test()
        // Kinds 11 and 12 box the packed Long from position into w5.c_2.
        11, 12 -> w5.c_2(position())
        // Kind 27: target maps scope.b to facts, and null facts give null. Otherwise each item of
        // scope.c becomes a trait in the same order: vd.a_2 items through d cast to ce.e_2, vd.b_2
        // items via b. Any other item type throws pk.i_2(0).
        27 -> {
            @Suppress("UNCHECKED_CAST")
            val block = target as Function1<Any?, be.c_2?>
            val scope = arg as vd.i_2
            val facts = block.invoke(scope.b)
            if (facts == null) {
                null
            } else {
                val givens = scope.c
                val traits = givens.map { item ->
                    when (item) {
                        is vd.a_2 -> (item.d as ce.e_2).d()
                        is vd.b_2 -> item.b
                        else -> throw pk.i_2(0)
                    }
                }
                vd.l_2(facts, traits)
            }
        }
        else -> run()
    }

    /**
     * Gives a Boolean for kind 1 and for every other kind, which reaches here only as kind 10 from
     * invoke.
     */
    fun test(): Boolean {
        return when (kind) {
            1 -> {
                // arg = query state, target = list of candidate strings
                @Suppress("UNCHECKED_CAST")
                val state = arg as k1_2<String>
                val candidates = target as List<*>
                // True only if the string is non-empty and some candidate passes
                // kotlin.text.u_2.g. An empty string or an empty candidate list gives false, and a
                // non-String candidate throws ClassCastException.
                val value = state.getValue() as String
                value.length > 0 &&
                    candidates.any {
                        kotlin.text.u_2.g(false, state.getValue() as String, it as String)
                    }
            }
            else -> {
                // Sends an a7.m_2 wrapping arg's e through target's s callback and always returns
                // true.
                val textState = target as z1_2
                val action = (arg as a7.n_2).e
                textState.s.invoke(a7.m_2(action))
                true
            }
        }
    }

    /**
     * Runs side-effect bodies; any kind not listed, including 15, reaches the final else.
     */
    fun run() {
        when (kind) {
            0 -> {
                // target = Function1<Author, Unit>, arg = Author
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Author, Unit>).invoke(arg as Author)
            }
            // Kind 3 overwrites box.v with m6.h_2.p(builder, v0_2.a).
            3 -> {
                val box = target as a0_2
                val builder = arg as s0_2
                box.v = m6.h_2.p(builder, v0_2.a)
            }
            9 -> {
                // Update the state only when the new value differs from the held one
                val outerState = target as f0_2
                @Suppress("UNCHECKED_CAST")
                val targetState = arg as k1_2<f0_2>
                val targetValue = targetState.getValue() as f0_2
                // A difference means e0_2.a on the b fields returned false or the c fields are
                // unequal. When both match, targetState receives no write.
                if (!e0_2.a(outerState.b, targetValue.b) ||
                    outerState.c != targetValue.c
                ) {
                    targetState.setValue(outerState)
                }
            }
            // Kind 13 invokes the K function of effects with scope.
            13 -> {
                val effects = target as u5.d_2
                val scope = arg as u5.e_2
                effects.K.invoke(scope)
            }
            // Kind 14 overwrites box.v with data.F0().
            14 -> {
                val box = target as a0_2
                val data = arg as v5.q_2
                box.v = data.F0()
            }
            16 -> {
                // Walks the node chain and merges every semantics node into the holder
                val node = target as androidx.compose.ui.node.a_2
                val holder = arg as a0_2
                val chain = node.T
                // The walk is skipped unless bit 8 is set in chain.e.y. Inside it, only nodes
                // whose x has bit 8 are processed, and the walk moves along z until null.
                val hasDrawFlag = (chain.e.y and 8) != 0
                if (hasDrawFlag) {
                    var current: s5.p_2? = chain.d
                    while (current != null) {
                        if ((current.x and 8) != 0) {
                            var delegate: s5.p_2? = current
                            var subtreePaint: i5.i_2<s5.p_2?>? = null
                            // Handles the current node and its matching descendants. After each
                            // step the next delegate comes from m6.h_2.f(subtreePaint), and the
                            // loop ends when that is null.
                            while (delegate != null) {
                                // If c0() is true, a fresh s6.j_2 with x set replaces holder.v. If
                                // g0() is true, w is set on the holder's value. b0 then receives
                                // holder.v, which must already be an s6.j_2 or the cast fails.
                                if (delegate is s1_2) {
                                    if (delegate.c0()) {
                                        val config = s6.j_2()
                                        holder.v = config
                                        config.x = true
                                    }
                                    if (delegate.g0()) {
                                        (holder.v as s6.j_2).w = true
                                    }
                                    delegate.b0(holder.v as s6.j_2)
                                } else if ((delegate.x and 8) != 0 && delegate is m6.p_2) {
                                    var count = 0
                                    var child: s5.p_2? = delegate.J
                                    while (child != null) {
                                        if ((child.x and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                delegate = child
                                            } else {
                                                if (subtreePaint == null) {
                                                    subtreePaint = i5.i_2(arrayOfNulls<s5.p_2>(16))
                                                }
                                                if (delegate != null) {
                                                    subtreePaint.b(delegate)
                                                    delegate = null
                                                }
                                                subtreePaint.b(child)
                                            }
                                        }
                                        child = child.A
                                    }
                                    // With exactly one matching child the loop continues on it
                                    // without consulting subtreePaint; zero or several fall
                                    // through to m6.h_2.f.
                                    if (count == 1) continue
                                }
                                delegate = m6.h_2.f(subtreePaint)
                            }
                        }
                        current = current.z
                    }
                }
            }
            // Kind 17 copies each child's C into B and sets C to Int.MAX_VALUE, then runs the
            // block between result.v calls with g_2.x and g_2.y. Example: C=2 becomes B=2, C=MAX;
            // if the block leaves C at MAX, B differs and l0() runs. A child already at MAX is
            // skipped.
            17 -> {
                val result = target as n0_2
                val measureBlock = arg as m6.s0_2
                val pass = result.Q
                pass.i = 0
                val children = pass.a.v()
                val childCount = children.x
                if (childCount > 0) {
                    val childNodes = children.v
                    var i = 0
                    do {
                        // The !! throws if a child's U.o is null.
                        val child = (childNodes[i] as androidx.compose.ui.node.a_2).U.o!!
                        child.B = child.C
                        child.C = Int.MAX_VALUE
                        if (child.D == i0_2.InLayoutBlock) {
                            child.D = i0_2.NotUsed
                        }
                        i++
                    } while (i < childCount)
                }
                // Also resets InLayoutBlock to NotUsed beforehand, so only uses recorded during
                // this block keep InLayoutBlock.
                result.v(m6.g_2.x)
                measureBlock.u0().l()
                val placeChildren = result.Q.a.v()
                val placeChildrenCount = placeChildren.x
                if (placeChildrenCount > 0) {
                    val nodes = placeChildren.v
                    var i = 0
                    do {
                        val node = nodes[i] as androidx.compose.ui.node.a_2
                        val lp = node.U.o!!
                        // Children that were not placed again get notified
                        if (lp.B != lp.C && lp.C == Int.MAX_VALUE) {
                            lp.l0()
                        }
                        i++
                    } while (i < placeChildrenCount)
                }
                result.v(m6.g_2.y)
            }
            // Kind 18 follows kind 17's pattern with U.n and F, brackets g_2.A and g_2.B, and runs
            // measureBlock.T.b.u0().l().
            18 -> {
                val result = target as p0_2
                val measureBlock = arg as androidx.compose.ui.node.a_2
                val pass = result.S
                pass.j = 0
                val children = pass.a.v()
                val size = children.x
                if (size > 0) {
                    val arr = children.v
                    var i = 0
                    do {
                        val child = (arr[i] as androidx.compose.ui.node.a_2).U.n
                        child.B = child.C
                        child.C = Int.MAX_VALUE
                        if (child.F == i0_2.InLayoutBlock) {
                            child.F = i0_2.NotUsed
                        }
                        i++
                    } while (i < size)
                }
                result.v(m6.g_2.A)
                measureBlock.T.b.u0().l()
                val children2 = result.S.a
                val arr2 = children2.v()
                val size2 = arr2.x
                if (size2 > 0) {
                    val list = arr2.v
                    var i = 0
                    do {
                        val child = list[i] as androidx.compose.ui.node.a_2
                        // Unlike kind 17, this compares B with child.t() and calls J() and y() on
                        // the children for every mismatch. l0() runs only when t() is
                        // Int.MAX_VALUE.
                        if (child.U.n.B != child.t()) {
                            children2.J()
                            children2.y()
                            if (child.t() == Int.MAX_VALUE) {
                                child.U.n.l0()
                            }
                        }
                        i++
                    } while (i < size2)
                }
                result.v(m6.g_2.B)
            }
            // Kind 19 reads c1_2.U, then forwards event to outer.F0.
            19 -> {
                val outer = target as c1_2
                val event = arg as x5.q_2
                c1_2.U
                outer.F0(event)
            }
            20 -> {
                // Detaches the view holder and drops it from both lookup maps
                val view = target as n6.v_2
                val viewHolder = arg as h7.f_2
                view.`getAndroidViewsHandler$ui_release`()
                    .removeViewInLayout(viewHolder)
                // The node returned by removing viewHolder from the holder-to-node map is then
                // removed from the other map; with no entry, remove gets null.
                val layoutNode = view.`getAndroidViewsHandler$ui_release`()
                    .getLayoutNodeToHolder()
                val node = view.`getAndroidViewsHandler$ui_release`()
                    .getHolderToLayoutNode()
                    .remove(viewHolder)
                layoutNode.remove(node)
                z0_2.a
                h0_2.s(viewHolder, 0)
            }
            21 -> {
                // Sends scroll accessibility events when a tracked scroll position moved
                val state = target as h2_2
                val traversal = arg as n6.h0_2
                val sx = state.z
                val sy = state.A
                val dx = state.x
                val dy = state.y
                // Each diff is the current a() reading minus the last stored value, or 0 when
                // either is null. Example: stored 10, now 25 gives 15.
                val diffX = if (sx == null || dx == null) 0f
                    else (sx.a.invoke() as Number).toFloat() - dx
                val diffY = if (sy == null || dy == null) 0f
                    else (sy.a.invoke() as Number).toFloat() - dy
                // Only movement sends events: a TYPE_WINDOW_CONTENT_CHANGED through H with 1 and
                // 8, then a TYPE_VIEW_SCROLLED record whose positions and maxima are truncated to
                // Int.
                if (diffX != 0f || diffY != 0f) {
                    n6.h0_2.K
                    val virtualId = traversal.C(state.v)
                    n6.h0_2.H(traversal, virtualId,
                        AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, 1, 8)
                    val root = traversal.m(virtualId,
                        AccessibilityEvent.TYPE_VIEW_SCROLLED)
                    if (sx != null) {
                        root.scrollX = (sx.a.invoke() as Number).toFloat().toInt()
                        root.maxScrollX = (sx.b.invoke() as Number).toFloat().toInt()
                    }
                    if (sy != null) {
                        root.scrollY = (sy.a.invoke() as Number).toFloat().toInt()
                        root.maxScrollY = (sy.b.invoke() as Number).toFloat().toInt()
                    }
                    // The deltas go to n6.z_2.a only on SDK 28 and above.
                    if (Build.VERSION.SDK_INT >= 28) {
                        n6.z_2.a(root, diffX.toInt(), diffY.toInt())
                    }
                    traversal.F(root)
                }
                // The stored values refresh on every call, moved or not, so the next diff starts
                // from this reading. The cast throws if a() returns a Number that is not a Float.
                if (sx != null) {
                    state.x = sx.a.invoke() as Float?
                }
                if (sy != null) {
                    state.y = sy.a.invoke() as Float?
                }
            }
            // Kind 22 removes listener from view's attach-state listeners.
            22 -> {
                val view = target as n6.a_2
                val listener = arg as p2_2
                view.removeOnAttachStateChangeListener(listener)
            }
            // Kinds 23 and 25 both hand arg to handler.c.
            23 -> {
                val handler = target as androidx.lifecycle.u_2
                val observer = arg as d0_2
                handler.c(observer)
            }
            24 -> {
                // target = k1_2<Boolean>, arg = k7.r_2
                @Suppress("UNCHECKED_CAST")
                val state = target as k1_2<Boolean>
                val sourceFocusable = arg as k7.r_2
                // Flips the stored Boolean, true to false or false to true, and always sets y on
                // arg.
                val value = state.getValue() as Boolean
                state.setValue(!value)
                sourceFocusable.y = true
            }
            25 -> {
                val handler = target as androidx.lifecycle.u_2
                val listener = arg as r.e_2
                handler.c(listener)
            }
            // Kind 26 calls b() on reader.d, if d is non-null, only when predicate accepts
            // reader.g's value and reader.b() is false.
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val predicate = target as Function1<zb.a_2, Boolean>
                val reader = arg as bc.c_2
                val result = reader.g.getValue() as zb.a_2
                if (predicate.invoke(result)) {
                    if (!reader.b()) {
                        val d = reader.d
                        d?.b()
                    }
                }
            }
            else -> {
                (target as ae.a_2).b.remove(arg as ae.b_2)
            }
        }
    }

    /**
     * Kind 11 takes the first branch, and any other kind takes the else. Both read size from arg's
     * getValue().a, and every early exit returns w5.c_2.e.
     */
    fun position(): Long {
        return when (kind) {
            11 -> {
                val manager = target as a5.f0_2
                val size = ((arg as k1_2<*>).getValue() as g7.j_2).a
                val handle = manager.e()
                if (handle == null) {
                    w5.c_2.e
                } else {
                    val anchor = manager.o.getValue() as y4.i0_2?
                    val branch = if (anchor == null) -1
                        else g0_2.`$SwitchMap$y4$i0_2`[anchor.ordinal]
                    when (branch) {
                        -1 -> w5.c_2.e
                        1 -> kh.b_2.x0(manager, size, handle.a, true)
                        2 -> kh.b_2.x0(manager, size, handle.b, false)
                        3 -> throw IllegalStateException(
                            "SelectionContainer does not support cursor")
                        else -> throw pk.i_2(0)
                    }
                }
            }
            else -> {
                val manager = target as t0_2
                val size = ((arg as k1_2<*>).getValue() as g7.j_2).a
                // Empty text returns e before the anchor is read.
                if (manager.i().a.v.length == 0) {
                    w5.c_2.e
                } else {
                    val anchor = manager.n.getValue() as y4.i0_2?
                    val branch = if (anchor == null) -1
                        else a5.v0_2.`$SwitchMap$y4$i0_2`[anchor.ordinal]
                    if (branch == -1) {
                        w5.c_2.e
                    } else {
                        // manager.i().b packs two Ints: branches 1 and 2 take the upper 32 bits,
                        // branch 3 the lower. Example: (3 shl 32) or 7 gives 3 or 7.
                        val raw = when (branch) {
                            1, 2 -> {
                                val selection = manager.i().b
                                e0_2.b
                                selection shr 32
                            }
                            3 -> {
                                val selection = manager.i().b
                                e0_2.b
                                selection and 0xffffffffL
                            }
                            else -> throw pk.i_2(0)
                        }
                        // The offset is mapped through manager.b.c; a null anywhere in the layout
                        // or text chain returns e.
                        var offset = manager.b.c(raw.toInt())
                        val layout = manager.d?.c()?.a ?: return w5.c_2.e
                        val text = manager.d?.a?.a ?: return w5.c_2.e
                        // Clamp the offset to the text's indices
                        val range = kotlin.text.y_2.u(text)
                        // A jl.b_2 range is coerced by f_2.h. Otherwise the clamp is done by hand,
                        // and an empty range throws. Example: in 0..4, offset 7 becomes 4 and -2
                        // becomes 0.
                        if ((range as Any) is jl.b_2) {
                            offset = (kotlin.ranges.f_2.h(offset, range as Any as jl.b_2) as Number)
                                .toInt()
                        } else {
                            if (range.isEmpty()) {
                                throw IllegalArgumentException(
                                    "Cannot coerce value to an empty range: " + range + ".")
                            }
                            if (offset < 0) {
                                offset = 0
                            } else if (offset > range.last) {
                                offset = range.last
                            }
                        }
                        // center supplies the y coordinate of the final result through
                        // w5.c_2.e(center).
                        val center = layout.b(offset).b()
                        val textState = manager.d ?: return w5.c_2.e
                        val coordinates = textState.g ?: return w5.c_2.e
                        val decoration = textState.c()?.b ?: return w5.c_2.e
                        val dragPosition = manager.o.getValue() as w5.c_2? ?: return w5.c_2.e
                        val dragX = w5.c_2.d(decoration.l(coordinates, dragPosition.a))
                        val line = layout.g(offset)
                        val lineStart = layout.k(line)
                        val lineEnd = layout.f(line, true)
                        // reversed is true when the upper packed Int exceeds the lower one; it is
                        // passed to n1 for both line edges.
                        val reversed = (manager.i().b shr 32).toInt() >
                            (manager.i().b and 0xffffffffL).toInt()
                        val startX = kh.b_2.n1(layout, lineStart, true, reversed)
                        val endX = kh.b_2.n1(layout, lineEnd, false, reversed)
                        // min and max keep the bounds ordered even when the edge x values come
                        // back swapped.
                        val clampedX = kotlin.ranges.f_2.e(
                            dragX, Math.min(startX, endX), Math.max(startX, endX))
                        val distance = Math.abs(dragX - clampedX)
                        g7.j_2.b
                        // Hide when the drag is more than half the width away from the line
                        if (distance > (size shr 32).toInt() / 2) {
                            w5.c_2.e
                        } else {
                            // Otherwise maps the point (clampedX, center y) from decoration into
                            // coordinates through coordinates.l.
                            coordinates.l(decoration, pd.c_2.r(clampedX, w5.c_2.e(center)))
                        }
                    }
                }
            }
        }
    }
}
