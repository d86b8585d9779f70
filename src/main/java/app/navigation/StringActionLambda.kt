/*
 * Ignores its string argument and runs one SettingsScreen action by kind: 0 onResetNux, 1
 * onSendFeedback, 2 onLogOut, any other onRequestPushPermission.
 */
package app.navigation

import kotlin.jvm.internal.Lambda

class StringActionLambda(
    @JvmField val owner: SettingsScreen,
    @JvmField val kind: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    fun handle(value: String) {
        when (kind) {
            0 -> owner.onResetNux.invoke()
            1 -> owner.onSendFeedback.invoke()
            2 -> owner.onLogOut.invoke()
            else -> owner.onRequestPushPermission.invoke()
        }
    }

    override fun invoke(p1: Any?): Any? {
        handle(p1 as String)
        return Unit
    }
}
