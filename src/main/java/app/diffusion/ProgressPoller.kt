/*
 * Animates a Compose float state from 0 to 1 by comparing wall-clock time against the job's start
 * and estimated completion times. It resamples every 250 ms for as long as the job stays in
 * PROCESSING.
 */
package app.diffusion

import ai.zalvilix.wire.models.DiffusionJob
import androidx.compose.runtime.MutableFloatState
import app.enums.JobStatus
import kotlinx.coroutines.delay

// -- class ProgressPoller : animates a progress bar based on ETA --

internal class ProgressPoller(
    private val job: DiffusionJob,
    private val progressBar: MutableFloatState,
) {
    suspend fun pollProgress() {
        // Without either timestamp there is no span to measure, so the poller returns at once and
        // leaves the bar untouched.
        val startTime = job.startedAt?.time ?: return
        val endTime = job.estimatedCompletionAt?.time ?: return
        val totalDuration = endTime - startTime

        while (job.state == JobStatus.PROCESSING) {
            val elapsed = System.currentTimeMillis() - startTime
            // For example, 10 s elapsed of a 40 s span gives 0.25, and time past the estimate
            // clamps to 1.
            val progress = (elapsed.toFloat() / totalDuration).coerceIn(0f, 1f)
            progressBar.floatValue = progress
            delay(250)
        }
    }
}
