/*
 * Answers completion of a string Task from Play services by logging the user out. Kind 3 casts
 * first to the UserSession and second to an optional ComponentActivity, builds a POST to
 * /auth/logout and enqueues it for that activity. Any other kind throws IllegalArgumentException.
 */
package app.callbacks2

import app.executor.ApiClient as ApiRequests
import callbacks.IndexedCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.Pair
import app.network.ApiRequest
import app.network.HttpMethod
import platform.AppPlatform
import app.session2.UserSession

/**
 * Single callback object implementing many interfaces; [kind] selects which body runs
 * for the methods that serve more than one purpose. The branches that no code creates yet wait
 * in src/pending/java/app/callbacks2/MultiCallback.uncreated.kt.
 */
class MultiCallback(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val currentKind = kind
        val secondValue = second
        val firstValue = first
        when (currentKind) {
            3 -> {
                val userSession = firstValue as UserSession
                val activity = secondValue as androidx.activity.ComponentActivity?
                val builder = ApiRequests.newRequest(userSession)
                builder.path("/auth/logout")
                // A successful task sends its result as device_token, together with the Android
                // platform value and is_sandbox false. A failed task leaves params null, yet the
                // logout request is still sent.
                val params: Map<*, *>?
                if (task.isSuccessful) {
                    val pairs = arrayOf(
                        Pair("device_token", task.result),
                        Pair("app_platform", AppPlatform.ANDROID),
                        Pair("is_sandbox", java.lang.Boolean.FALSE)
                    )
                    params = mapOf(*pairs)
                } else {
                    params = null
                }
                builder.params(params)
                builder.method = HttpMethod.POST
                val request = builder.build()
                // Callbacks are attached before enqueue, so they are in place when the request
                // starts.
                ApiRequest.addCallbacks(request, null, null, null, IndexedCallback(17, activity), 7)
                request.enqueue(activity)
                return
            }
            else -> throw IllegalArgumentException("Unknown MultiCallback kind $kind")
        }
    }
}
