/*
 * Saves a job's image by running SaveGeneratedImageCoroutine inside the view model scope's
 * coroutine context.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import cafe.adriel.voyager.core.model.screenModelScope as viewModelScope
import kotlinx.coroutines.withContext

class ImageSaver(
    private val viewModel: ImageGenViewModel,
) : suspend (DiffusionJob) -> Unit {

    override suspend fun invoke(job: DiffusionJob) {
        // Throws NullPointerException when the job carries no image.
        val image = job.image!!
        withContext(viewModel.viewModelScope.coroutineContext, { SaveGeneratedImageCoroutine(image, viewModel).run() })
    }
}
