/*
 * Sends the NUX topics request from a coroutine. It looks up the user session, builds a POST to
 * /nux/training/topics with body NuxVelreRaRequest(true) and a NuxVelreRaResponse response class,
 * then queues the call against the fragment.
 */
package app.nux2

import ai.zalvilix.wire.login.NuxVelreRaFragment
import ai.zalvilix.wire.models.responses.NuxVelreRaRequest
import ai.zalvilix.wire.models.responses.NuxVelreRaResponse
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSessionLookup
import kotlinx.coroutines.CoroutineScope

internal class NuxVelreRaFetcher(private val fragment: NuxVelreRaFragment) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val userSession = UserSessionLookup.requireUserSession(fragment)
		val nuxVelreRaRequest = NuxVelreRaRequest(true)
		val apiRequest = ApiClient.requestBuilder(userSession)
		apiRequest.method = HttpMethod.POST
		apiRequest.setPath("/nux/training/topics")
		apiRequest.setBody(nuxVelreRaRequest)
		apiRequest.responseClass = NuxVelreRaResponse::class.java
		val call = apiRequest.build()
		// Callbacks are attached before enqueue so no event of the call is missed. Error and
		// success go through NuxVelreRaCallback2, while start and finish go through
		// NuxVelreRaCallback.
		call.addCallbacks(
			onError = NuxVelreRaCallback2(fragment, 0),
			onSuccess = NuxVelreRaCallback2(fragment, 1),
			onFinish = NuxVelreRaCallback(fragment, 1),
			onStart = NuxVelreRaCallback(fragment, 2),
		)
		call.enqueue(fragment)
	}

}
