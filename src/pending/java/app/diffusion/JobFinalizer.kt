/*
 * Runs ApplyJobUpdate for a job within the view model scope's coroutine context.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

class JobFinalizer(
    private val viewModel: ImageGenViewModel,
    private val listState: q4.a0_2,
) : suspend (DiffusionJob) -> Unit {

    override suspend fun invoke(job: DiffusionJob) {
        withContext(viewModel.viewModelScope.coroutineContext, ApplyJobUpdate(viewModel, job))
        // Runs only after the update has finished, because withContext suspends until its block
        // completes.
        listState.f(0, 0)
    }
}
