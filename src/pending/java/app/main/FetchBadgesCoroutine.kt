/*
 * Suspending task that asks the API for badges. On its first run it builds a GET request for
 * /activity/badges, expecting BadgesResponse or EmptyError bodies, enqueues it with a
 * SessionCallback, then awaits it. step records where to resume, and invoke builds a fresh copy
 * through create and starts it with Unit.
 */
package app.main

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.BadgesResponse
import app.executor.ApiClient
import continuation.Completion
import coroutine.SuspendLambdaBase
import handlers.SessionCallback
import intrinsics.SuspendMarker
import request.HttpMethod
import request.Request
import app.network.RequestBuilder
import results.ResultChecks
import scope.TaskScope

class FetchBadgesCoroutine(@JvmField val activity: MainActivity, completion: Completion) :
    SuspendLambdaBase(2, completion), Function2<TaskScope, Completion, Any?> {
    @JvmField
    var step = 0

    override fun create(value: Any?, completion: Completion): Completion {
        return FetchBadgesCoroutine(activity, completion)
    }

    override operator fun invoke(p1: TaskScope, p2: Completion): Any? {
        return (create(p1, p2) as FetchBadgesCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                ResultChecks.rethrowFailure(result)
                val userSession = this.activity.userSession()
                // step moves to 1 before the await, so a later resume enters branch 1 instead of
                // repeating the request.
                step = 1
                val builder: RequestBuilder = ApiClient.request(userSession)
                val method: HttpMethod = HttpMethod.GET
                builder.method = method
                builder.path("/activity/badges")
                val handler = SessionCallback(userSession, 1)
                builder.responseClass = BadgesResponse::class.java
                builder.errorClass = EmptyError::class.java
                val request = builder.build()
                Request.enqueue(request, null, null, null, handler, 7)
                // If await returns the suspended marker, that marker is returned so the caller
                // waits; any other result falls through to Unit.
                if (ApiClient.await(request, this) === suspended) {
                    return suspended
                }
            }

            // On resume, a failed result is rethrown here; otherwise the task ends with Unit.
            1 -> ResultChecks.rethrowFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
