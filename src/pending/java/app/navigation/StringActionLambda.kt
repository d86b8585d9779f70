package app.navigation

import app.reading.ui.LambdaBase

class StringActionLambda(
    @JvmField val owner: StringCallbacks,
    @JvmField val kind: Int,
) : LambdaBase(1),
    Function1<Any?, Any?> {
    /**
     * The string is ignored. `kind` only chooses the action, and any value above 2 runs
     * fallbackAction.
     */
    fun handle(value: String) {
        when (kind) {
            0 -> owner.primaryAction.invoke()
            1 -> owner.secondaryAction.invoke()
            2 -> owner.tertiaryAction.invoke()
            else -> owner.fallbackAction.invoke()
        }
    }

    override fun invoke(p1: Any?): Any? {
        handle(p1 as String)
        return Unit
    }
}
