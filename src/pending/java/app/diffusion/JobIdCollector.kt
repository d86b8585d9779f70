/*
 * Turns each generation request into a job-id fetch run on the repository's dispatcher and
 * forwards the ids to a handler when the fetch yields a result.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJobIds
import api.JobApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import request.GenerationRequest

internal class JobIdCollector(
    private val repository: PromptRepository,
    private val api: JobApi,
    private val onJobIds: JobIdsHandler,
) : FlowCollector<GenerationRequest> {
    override suspend fun emit(value: GenerationRequest) {
        val diffusionJobIds: DiffusionJobIds? =
            withContext(repository.dispatcher, FetchJobIds(api, value))
        // A null result is dropped, and the handler is not called for that request.
        if (diffusionJobIds != null) {
            onJobIds(diffusionJobIds.jobIds)
        }
    }
}
