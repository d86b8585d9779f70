/*
 * Starts a new generation in the owner from this job's prompt, passing the job's id.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob

internal class DeleteJobFilesCoroutine(
    private val owner: ImageGenViewModel,
    val job: DiffusionJob,
) {
    suspend fun run() {
        val prompt = job.prompt
        val jobId = job.id
        owner.generateImage(prompt, jobId)
    }
}
