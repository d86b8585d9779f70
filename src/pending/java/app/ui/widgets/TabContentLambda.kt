package app.ui.widgets

/**
 * One class serves two content shapes. kind records which constructor ran, and compose() casts the
 * fields back to that constructor's types.
 */
class TabContentLambda : dl.m_2, Function2<Any?, Any?, Any?> {
    val kind: Int
    val horizontalPadding: Float
    val verticalPadding: Float
    val content: Any
    val contentLambda: Any
    val changedFlags: Int
    val target: pk.b_2

    constructor(
        horizontalPadding: Float,
        verticalPadding: Float,
        content: Function2<h5.m_2, Int, Unit>,
        contentLambda: Function2<h5.m_2, Int, Unit>,
        changedFlags: Int,
        target: cl.l_2
    ) : super(2) {
        this.kind = 0
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.content = content
        this.contentLambda = contentLambda
        this.changedFlags = changedFlags
        this.target = target
    }

    constructor(
        content: b6.p0_2,
        contentLambda: String,
        horizontalPadding: Float,
        verticalPadding: Float,
        target: cl.m_2,
        changedFlags: Int
    ) : super(2) {
        this.kind = 1
        this.content = content
        this.contentLambda = contentLambda
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.target = target
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    fun compose(composer: h5.m_2, flags: Int) {
        when (kind) {
            0 -> {
                // When the flags report no change and B() is true, the whole body is skipped.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as h5.y_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                val scrollState = androidx.compose.foundation.a_2.u(composer)
                val composerImpl = composer as h5.y_2
                // The coroutine scope is created only while the slot still holds the empty marker,
                // so it survives recomposition.
                val remembered = unnamed.a_2.i(composerImpl, 773894976, -492369756)
                val empty = h5.l_2.v
                val scopeHolder = if (remembered == empty) {
                    unnamed.a_2.e(h5.u0_2.h(kotlin.coroutines.j_2.v, composerImpl), composerImpl)
                } else {
                    remembered
                }
                composerImpl.t(false)
                val coroutineScope = (scopeHolder as h5.j0_2).v
                composerImpl.t(false)
                composerImpl.a0(1202087208)
                val changed = composerImpl.f(scrollState) or composerImpl.f(coroutineScope)
                var stateHolder = composerImpl.E()
                // ScrollStateHolder is rebuilt only when the scroll state or the scope changes.
                // Otherwise the stored holder is kept, along with its lastIndex.
                if (changed || stateHolder == empty) {
                    stateHolder = ScrollStateHolder(scrollState, coroutineScope)
                    composerImpl.l0(stateHolder)
                }
                val state = stateHolder as ScrollStateHolder
                composerImpl.t(false)
                val modifier = androidx.compose.foundation.a_2.q(
                    androidx.compose.foundation.layout.d_2.u(
                        androidx.compose.foundation.layout.d_2.e(s5.n_2.c, 1.0f),
                        s5.a_2.y,
                        2
                    ),
                    scrollState
                )
                // Argument order matters here. horizontalPadding fills TabRowSubcomposeBlock's
                // padding, verticalPadding fills minTabWidth, and changedFlags fills
                // selectedIndex.
                androidx.compose.ui.layout.a_2.e(
                    androidx.compose.ui.draw.a_2.c(s6.m_2.a(modifier, false, w4.a_2.v)),
                    TabRowSubcomposeBlock(
                        horizontalPadding,
                        verticalPadding,
                        content as Function2<h5.m_2, Int, Unit>,
                        contentLambda as Function2<h5.m_2, Int, Unit>,
                        state,
                        changedFlags,
                        target as cl.l_2
                    ),
                    composerImpl,
                    0,
                    0
                )
            }
            else -> {
                (content as b6.p0_2).j(
                    contentLambda as String,
                    horizontalPadding,
                    verticalPadding,
                    target as cl.m_2,
                    composer,
                    t1.f_2.S2(changedFlags or 1)
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 arrives as a boxed Number that carries the change flags.
        compose(p1 as h5.m_2, (p2 as Number).toInt())
        return Unit
    }
}
