package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

class ImageSaver(
    private val viewModel: ImageGenViewModel,
) : suspend (DiffusionJob) -> Unit {

    override suspend fun invoke(job: DiffusionJob) {
        // Throws if the job has no image, so callers must pass only jobs that have one.
        val image = job.image!!
        withContext(viewModel.viewModelScope.coroutineContext, SaveGeneratedImage(image, viewModel))
    }
}
