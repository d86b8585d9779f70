/*
 * Turns the topics request's result into fragment state. On error it sets showError and logs the
 * error code. On success it sets showRetry, stores the training items in selectedTopics, puts
 * leftoverTopicCount into scrollOffset and logs the topics.
 */
package app.nux2

import ai.zalvilix.wire.login.NuxVelreRaFragment
import ai.zalvilix.wire.models.responses.NuxVelreRaResponse
import app.network.ApiError

// Case 0 handles a failed topics request, any other case a successful one.
internal class NuxVelreRaCallback2(
	private val fragment: NuxVelreRaFragment,
	private val covertCaseIndex: Int,
) : (Any?) -> Unit {
	override fun invoke(result: Any?) {
		when (covertCaseIndex) {
			0 -> {
				// Each cast throws ClassCastException if a case receives the other kind of result.
				val error = result as ApiError
				fragment.showError.value = true
				fragment.logTopicsLoaded(error.errorCode)
			}
			else -> {
				val response = result as NuxVelreRaResponse
				fragment.showRetry.value = true
				val trainingItems = response.trainingItems
				val selectedTopics = fragment.selectedTopics
				selectedTopics.value = trainingItems
				fragment.scrollOffset.longValue = response.leftoverTopicCount
				fragment.logTopicsLoaded(topics = selectedTopics.value)
			}
		}
	}
}
