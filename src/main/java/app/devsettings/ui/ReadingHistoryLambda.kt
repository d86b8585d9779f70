/*
 * Acts as a no-argument callback for the reading history screen, and the action number fixed at
 * construction picks the step. It can reload saves, fetch the next page of liked reads, or set the
 * hasMore and isRefreshing flags. Actions 2 and 3 are themselves registered as callbacks on the
 * page request, so one instance starts the fetch and others react to it.
 */
package app.devsettings.ui

import ai.zalvilix.wire.profile.self.ReadingHistoryFragment
import app.executor.ApiClient
import app.network.HttpMethod
import app.network.ApiRequest
import app.network.RequestBuilder
import app.session2.UserSessionLookup
import ai.zalvilix.wire.models.responses.SavesResponse
import app.lambdas2.ResponseHandler2

class ReadingHistoryLambda(
    private val fragment: ReadingHistoryFragment,
    private val action: Int,
) : () -> Unit {

    private fun runAction() {
        when (action) {
            0 -> {
                fragment.loadSaves()
            }
            1 -> {
                // Requests the next page of liked reads from the stored cursor
                if (fragment.pendingRestore != null && !fragment.hasMore.value) {
                    // If no cursor is stored, or hasMore is already true, this action does nothing
                    // at all.
                    val userSession = UserSessionLookup.requireUserSession(fragment)
                    val cursor = fragment.pendingRestore
                    val requestBuilder: RequestBuilder = ApiClient.newRequest(userSession)
                    requestBuilder.method = HttpMethod.GET
                    requestBuilder.setPath("/saved/likes/reads")
                    // The stored cursor is sent as the cursor query parameter of a GET to the
                    // liked reads path, and the reply is parsed as a SavesResponse.
                    requestBuilder.addStringParam("cursor", cursor)
                    requestBuilder.responseClass = SavesResponse::class.java
                    val request: ApiRequest = requestBuilder.build()
                    // Callbacks are registered in two calls: first a general response handler
                    // built with the session, then actions 2 and 3 together with a history
                    // callback. ApiRequest decides what each of the four slots means.
                    request.addCallbacks(null, null, null, ResponseHandler2(userSession, 16))
                    request.addCallbacks(
                        ReadingHistoryLambda(fragment, 2),
                        ReadingHistoryLambda(fragment, 3),
                        null,
                        ReadingHistoryCallback(fragment, 1)
                    )
                    request.enqueue(null)
                }
            }
            // Actions 2 to 5 only set flags: 2 sets hasMore true and 3 sets it false, 4 sets
            // isRefreshing true, and every other value, including negatives, sets isRefreshing
            // false.
            2 -> fragment.hasMore.value = true
            3 -> fragment.hasMore.value = false
            4 -> fragment.isRefreshing.value = true
            else -> fragment.isRefreshing.value = false
        }
    }

    override fun invoke() {
        runAction()
    }
}
