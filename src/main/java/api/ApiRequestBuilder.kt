package api

import app.executor.ApiClient
import app.network.RequestBuilder

/** Starts an API request for a session. */
object ApiRequestBuilder {
    fun forSession(session: Any?): RequestBuilder = ApiClient.newRequest(session)
}
