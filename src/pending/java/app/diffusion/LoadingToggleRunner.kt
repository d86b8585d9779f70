package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.compose.runtime.MutableState

internal class LoadingToggleRunner(private val owner: ImageActions, private val job: DiffusionJob, private val loading: MutableState<Boolean>) {
    /**
     * Keeps loading true while onRetry suspends; it is cleared only if onRetry returns normally.
     */
    suspend fun runLoading() {
        loading.value = true
        owner.onRetry(job)
        loading.value = false
    }
}
