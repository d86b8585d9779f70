package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.compose.runtime.MutableState

internal class RetryToggleRunner(private val owner: ImageActions, private val job: DiffusionJob, private val retrying: MutableState<Boolean>) {
    /**
     * Keeps retrying true while onDownload suspends; it is cleared once onDownload returns,
     * throws or is cancelled.
     */
    suspend fun runRetry() {
        retrying.value = true
        try {
            owner.onDownload(job)
        } finally {
            retrying.value = false
        }
    }
}
