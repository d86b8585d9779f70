package app.ui.compose

import kotlin.jvm.internal.Lambda

/** Composable contents that draw nothing: NO_OP takes (composer, changed), NO_OP_SLOT a scope before them. */
class NoOpContent private constructor(arity: Int) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) = Unit
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = Unit

    companion object {
        @JvmField val NO_OP = NoOpContent(2)
        @JvmField val NO_OP_SLOT = NoOpContent(3)
    }
}
