/*
 * Single-step suspending task that rethrows a failed incoming result, then passes the activity's
 * current intent to MainActivity.handleIntent and returns Unit without suspending. invoke runs a
 * fresh copy made by create, which keeps only the activity.
 */
package app.main

import ai.zalvilix.wire.MainActivity
import android.content.Intent
import continuation.Completion
import coroutine.SuspendLambdaBase
import results.ResultChecks
import scope.TaskScope

class HandleIntentCoroutine(
    @JvmField val activity: MainActivity, completion: Completion
) : SuspendLambdaBase(2, completion), Function2<TaskScope, Completion, Any?> {
    override fun create(value: Any?, completion: Completion): Completion {
        return HandleIntentCoroutine(activity, completion)
    }

    override operator fun invoke(p1: TaskScope, p2: Completion): Any? {
        return (create(p1, p2) as HandleIntentCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        ResultChecks.rethrowFailure(result)
        val intent: Intent = this.activity.intent
        MainActivity.handleIntent(this.activity, intent)
        return Unit
    }
}
