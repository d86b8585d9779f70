/*
 * Runs an image-generation screen: on creation it launches the job tracker's run loop and the
 * pager's first page load in screenModelScope, so both stop when the screen model is disposed.
 * generateImage posts a txt2img request. On Success, the new job's ID goes into the pendingJobIds
 * of both the tracker and the pager, which is the only state the screen shares with them. On
 * Failure, a NEW_PROMPT_FAILED event is sent on events for the UI to collect.
 */
package app.diffusion

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.NewDiffusionJobResponse
import ai.zalvilix.wire.models.responses.Text2ImageBody
import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import app.network.Failure
import app.network.Success
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.executor.ApiClient
import app.session2.UserSession

class ImageGenViewModel(
    val applicationContext: Context,
    val userSession: UserSession,
) : ScreenModel {
    val feedData = DiffusionJobPager(userSession)
    private val jobUpdater = DiffusionJobTracker(userSession)

    init {
        screenModelScope.launch { jobUpdater.run() }
        screenModelScope.launch { feedData.loadInitialPage() }
    }

    val state by derivedStateOf { feedData.jobs }

    /**
     * Int.MAX_VALUE is the unlimited capacity, so send never suspends while waiting for a
     * collector.
     */
    val events: Channel<ImageGenEvent> = Channel(Int.MAX_VALUE)

    /**
     * These three flags are read once at construction and do not update later.
     */
    val supportsDownload = feedData.canDownload()
    val supportsDelete = feedData.canDelete()
    val supportsEnhance = feedData.canEnhance()

    suspend fun generateImage(prompt: String, existingJobID: String?) {
        val body = Text2ImageBody(prompt, existingJobID)

        val request = ApiClient.newRequest(userSession)
        request.post("/diffusion/txt2img")
        request.setBody(body)
        request.responseClass(NewDiffusionJobResponse::class.java)
        request.errorClass(EmptyError::class.java)
        val call = request.build()
        // An unauthorized response signs the user out.
        call.addCallbacks(onUnauthorized = { userSession.signOut() })
        val result = ApiClient.await(call)

        if (result is Success) {
            val newJob = result.value as NewDiffusionJobResponse
            // The ID is added to both collections, so neither the tracker nor the pager misses the
            // new job.
            jobUpdater.pendingJobIds.add(newJob.job.id)
            feedData.pendingJobIds.add(newJob.job.id)
        }

        if (result is Failure) {
            events.send(ImageGenEvent.NEW_PROMPT_FAILED)
        }
    }
}
