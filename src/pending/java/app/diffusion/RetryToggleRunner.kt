package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.compose.runtime.MutableState

internal class RetryToggleRunner(private val owner: ImageActions, private val job: DiffusionJob, private val retrying: MutableState<Boolean>) {
    /**
     * Keeps retrying true while onDownload suspends; it is cleared only if onDownload returns
     * normally.
     */
    suspend fun runRetry() {
        retrying.value = true
        owner.onDownload(job)
        retrying.value = false
    }
}
