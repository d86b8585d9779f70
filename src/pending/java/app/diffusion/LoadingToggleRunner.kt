package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.compose.runtime.MutableState

internal class LoadingToggleRunner(private val owner: ImageActions, private val job: DiffusionJob, private val loading: MutableState<Boolean>) {
    /**
     * Keeps loading true while onRetry suspends; it is cleared once onRetry returns, throws or is
     * cancelled.
     */
    suspend fun runLoading() {
        loading.value = true
        try {
            owner.onRetry(job)
        } finally {
            loading.value = false
        }
    }
}
