/*
 * Fetches the topic training items from the server and writes the result into two Compose states.
 * invoke builds a POST request with the fragment's user session, runs it, and on success stores
 * the items in topics and the leftover count in the long state. On failure it empties topics and
 * sends an analytics event carrying the error code. Any other result leaves both states as they
 * were.
 */
package velrera

import ai.zalvilix.wire.models.responses.NuxVelreRaRequest
import ai.zalvilix.wire.models.responses.NuxVelreRaResponse
import ai.zalvilix.wire.velrera.PopupVelreRaFragment
import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.executor.ApiClient
import kotlinx.coroutines.CoroutineScope
import app.network.Failure as ApiResult_Failure
import app.network.Success as ApiResult_Success
import app.network.HttpMethod
import app.session2.UserSessionLookup.requireUserSession

class FetchTopicsCoroutine(
    private val fragment: PopupVelreRaFragment,
    private val topics: MutableState<List<*>>,
    private val userSession: MutableLongState
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val session = fragment.requireUserSession
        val response = ApiClient.execute(
            ApiClient.newRequest(session).apply {
                method(HttpMethod.POST)
                path("/nux/training/topics")
                body(NuxVelreRaRequest(false))
                // The success branch casts the returned value to this same class, so the two must
                // stay in step.
                responseClass = NuxVelreRaResponse::class.java
            }.build()
        )
        when (response) {
            is ApiResult_Success -> {
                val data = response.value as NuxVelreRaResponse
                topics.value = data.trainingItems
                // Despite its name, this state receives the server's leftover topic count, not a
                // session.
                userSession.longValue = data.leftoverTopicCount
            }
            is ApiResult_Failure -> {
                // Emptying the list means stale items from an earlier fetch are not shown, while
                // the leftover count keeps its last value.
                topics.value = emptyList<Any>()
                AnalyticsLogger(fragment.requireUserSession).sendEvent(
                    mapOf("error_code" to response.error.errorCode),
                    "nux.topic_picker.error_fetching"
                )
            }
            else -> {}
        }
    }
}
