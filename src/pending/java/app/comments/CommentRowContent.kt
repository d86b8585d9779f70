package app.comments

import actions.HandlerCommentAction
import ai.zalvilix.wire.models.ArticleComment

@Suppress("UNCHECKED_CAST")
class CommentRowContent : cl.l_2 {
    @JvmField
    val kind: Int

    @JvmField
    val flags: Int

    @JvmField
    val payload: Any?

    @JvmField
    val extra: Any?

    constructor(flags: Int, comment: ArticleComment, extra: Any?, kind: Int) {
        this.kind = kind
        this.flags = flags
        this.payload = comment
        this.extra = extra
    }

    constructor(flags: Int, modifier: s5.q_2, content: cl.l_2) {
        this.kind = 4
        this.payload = modifier
        this.flags = flags
        this.extra = content
    }

    /**
     * The caller supplies the kind, so this value must suit the branch it selects, because each
     * branch casts payload and extra.
     */
    constructor(value: pk.b_2, extra: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.payload = value
        this.extra = extra
        this.flags = flags
    }

    override fun I(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0, 1 -> {
                renderMenu(first as Function0<Unit>, second as h5.m_2?, (third as Number).toInt())
                return Unit
            }
            2 -> {
                val composer = second as h5.m_2?
                val changed = (third as Number).toInt()
                // Only the bits in 0x51 are checked. A value of 16 there, with B true, calls U.
                // Any other pattern passes payload, extra and (flags shr 12) and 0x70 to
                // b5.p6_2.d.
                if ((changed and 0x51) == 16 && (composer as h5.y_2).B()) {
                    composer.U()
                } else {
                    b5.p6_2.d(
                        payload as Function2<h5.m_2, Int, Unit>,
                        extra as Function2<h5.m_2, Int, Unit>,
                        composer,
                        (flags shr 12) and 0x70,
                    )
                }
                return Unit
            }
            3 -> {
                // Creates the node, stores it at the anchor's slot and inserts it through the applier
                val applier = first as h5.e_2
                val slots = second as h5.y2_2
                val node = (payload as Function0<Any?>).invoke()
                val anchor = extra as h5.d_2
                slots.N(slots.c(anchor), node)
                // flags is the index handed to applier.e along with the new node.
                applier.e(flags, node)
                applier.b(node)
                return Unit
            }
            else -> {
                val scope = first as vi.j0_2
                val composer = second as h5.m_2?
                var changed = (third as Number).toInt()
                if ((changed and 0xe) == 0) {
                    // With changed 0, f(scope) false gives 2 and true gives 4. 2 and 0x5b is 2,
                    // not 18, so the content is emitted.
                    changed = changed or if ((composer as h5.y_2).f(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && (composer as h5.y_2).B()) {
                    composer.U()
                } else {
                    // Column of the styled content, spaced by the style's font size
                    val scopeChanged = changed and 0xe
                    val style = vi.l0_2.c(vi.l0_2.b(scope, composer))
                    val localDensity = n6.f1_2.e
                    val impl = composer as h5.y_2
                    val density = impl.l(localDensity) as g7.b_2
                    // The !! throws when style.a is null.
                    val fontSize = style.a!!
                    val spacing = density.K(fontSize.a)
                    val modifier = payload as s5.q_2
                    val arrangement = p4.l_2.g(spacing)
                    val content = extra as cl.l_2
                    impl.a0(-483455358)
                    val measurePolicy = p4.y_2.a(arrangement, s5.a_2.H, composer)
                    impl.a0(-1323940314)
                    val nodeDensity = impl.l(localDensity) as g7.b_2
                    val layoutDirection = impl.l(n6.f1_2.k) as g7.k_2
                    val viewConfiguration = impl.l(n6.f1_2.p) as n6.s2_2
                    val nodeFactory = m6.l_2.b
                    val skippableContent = androidx.compose.ui.layout.a_2.n(modifier)
                    // Each nonzero value of flags and 0xe is 2, 4, 8 or a sum of them. After shl 3
                    // and shl 9, those bits sit at 0x2000 or higher, outside 0x1c00, so this is 6
                    // and the value passed to skippableContent.I is 0.
                    val contentChanged = (((((flags and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6
                    if (impl.a !is h5.e_2) {
                        pd.c_2.W1()
                    }
                    impl.d0()
                    if (impl.M) {
                        impl.n(nodeFactory)
                    } else {
                        impl.n0()
                    }
                    impl.x = false
                    pd.c_2.i3(composer, measurePolicy, m6.l_2.f)
                    pd.c_2.i3(composer, nodeDensity, m6.l_2.d)
                    pd.c_2.i3(composer, layoutDirection, m6.l_2.g)
                    pd.c_2.i3(composer, viewConfiguration, m6.l_2.h)
                    impl.x = impl.y >= 0
                    skippableContent.I(unnamed.a_2.g(composer, "composer", composer), composer, (contentChanged shr 3) and 0x70)
                    impl.a0(2058660585)
                    content.I(scope, composer, scopeChanged or ((flags shr 3) and 0x70))
                    unnamed.a_2.y(impl, false, true, false, false)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 0 builds its click action once and keeps it in the composer. It rebuilds the action
     * only when impl.h(onSelect) or impl.f(comment) is true, or when the stored value is h5.l_2.v.
     * Kind 1 wraps extra as a CommentActionHandler in a new HandlerCommentAction on every call.
     * Both kinds return early after U when dirty and 0x5b is 18 and B is true.
     */
    fun renderMenu(onToggleMenu: Function0<Unit>, composer: h5.m_2?, changed: Int) {
        var dirty = changed
        when (kind) {
            0 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as h5.y_2).h(onToggleMenu)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val comment = payload as ArticleComment
                val createdAt = comment.createdAt
                val impl = composer as h5.y_2
                impl.a0(-1579123820)
                val onSelect = extra as Function1<ArticleComment, Unit>
                val invalid = impl.h(onSelect) or impl.f(comment)
                var onClick = impl.E()
                if (invalid || onClick === h5.l_2.v) {
                    onClick = CommentClickAction(onSelect, 1, comment)
                    impl.l0(onClick)
                }
                impl.t(false)
                CommentComposables.CommentItem(
                    flags,
                    createdAt,
                    onClick as Function0<Unit>,
                    onToggleMenu,
                    impl,
                    ((dirty shl 9) and 0x1C00) or 0x40,
                )
            }
            else -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as h5.y_2).h(onToggleMenu)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as h5.y_2
                    if (impl.B()) {
                        impl.U()
                        return
                    }
                }
                val comment = payload as ArticleComment
                CommentComposables.CommentItem(
                    flags,
                    comment.createdAt,
                    HandlerCommentAction(extra as CommentActionHandler, comment, 5),
                    onToggleMenu,
                    composer,
                    ((dirty shl 9) and 0x1C00) or 0x40,
                )
            }
        }
    }
}
