/*
 * Sends a POST that deletes one diffusion job by id, with an empty body expected on both success
 * and error. It ties the request to that job's entry in the session's diffusion-job cache, then
 * suspends until the call finishes.
 */
package app.diffusion

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import app.executor.ApiClient
import app.model2.CacheRef
import app.reading.ui.applyRecomposeUpdate

internal class DeleteDiffusionJobCoroutine(
    private val owner: ImageGenViewModel,
    val jobId: String,
) {
    suspend fun run() {
        val apiClient = owner.userSession
        val request = ApiClient.requestBuilder(apiClient)
            .post(path = "/diffusion/jobs/${jobId}/delete")
            .setResponseClass(EmptyResponse::class.java)
            .setErrorClass(EmptyError::class.java)
            .build()
        request.applyRecomposeUpdate(
            CacheRef(
                cache = owner.userSession.holder.diffusionJobs,
                key = jobId,
            ),
        )
        // No response handler is attached here, unlike the paging and status requests.
        request.addCallbacks(onResponse = null)
        ApiClient.await(request)
    }
}
