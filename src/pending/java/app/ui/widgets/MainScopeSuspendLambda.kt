/*
 * In the pointer scope it receives, waits for the pointer to go up or be cancelled on the Main
 * pass and returns that result.
 */
package app.ui.widgets

import continuations.Continuation
import gestures.GestureDetection
import input.PointerEventPass
import input.PointerScope
import results.Results
import suspension.SuspendLambda

class MainScopeSuspendLambda(p: Continuation?) : SuspendLambda(p), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var pointerScope: Any? = null

    /**
     * Each call gets a fresh instance at label 0 holding that scope, so invocations don't share
     * state.
     */
    override fun create(value: Any?, completionval: Continuation?): Continuation {
        val anon = MainScopeSuspendLambda(completionval)
        anon.pointerScope = value
        return anon
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? =
        (create(arg1, arg2 as Continuation?) as MainScopeSuspendLambda).invokeSuspend(Unit)

    /**
     * Label 1 is set before waiting, so a suspended wait resumes into branch 1, which returns the
     * resumed value; other labels throw.
     */
    override fun invokeSuspend(any: Any?): Any? {
        when (label) {
            0 -> {
                Results.throwOnFailure(any)
                val y = pointerScope as PointerScope?
                label = 1
                return GestureDetection.waitForUpOrCancellation(y, PointerEventPass.Main, this)
            }
            1 -> {
                Results.throwOnFailure(any)
                return any
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
    }
}
