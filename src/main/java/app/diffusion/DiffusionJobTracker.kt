/*
 * Keeps a list of job ids still in progress and prunes it from the server's status replies.
 * checkJobStatuses posts all the ids in one request and drops those reported COMPLETED or FAILED.
 * run starts two child coroutines that share a request channel and a last-poll timestamp, and
 * returns only when both have ended.
 */
package app.diffusion

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.CheckDiffusionStatusBody
import ai.zalvilix.wire.models.responses.CheckDiffusionStatusResponse
import app.enums.JobStatus
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.Success
import app.session2.UserSession
import app.support.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

/**
 * Tracks pending diffusion jobs and checks their status.
 */
internal class DiffusionJobTracker(
    private val userSession: UserSession,
) {
    private val moshi = AppGlobals.moshi
    private val backgroundDispatcher = Dispatchers.Default

    /**
     * Ids stay here until a successful status reply marks them COMPLETED or FAILED; a failed
     * request removes none, so they are checked again.
     */
    val pendingJobIds = mutableListOf<String>()

    /**
     * Asks the server for the status of the given jobs and stops tracking
     * those that have completed or failed.
     */
    suspend fun checkJobStatuses(jobs: List<String>) {
        // An empty list sends no request.
        if (jobs.isEmpty()) return

        val requestBody = CheckDiffusionStatusBody(
            jobIDs = jobs,
        )

        val apiRequest = ApiClient.requestBuilder(userSession)
            .post("/diffusion/check_status")
            .setBody(requestBody)
            .setResponseClass(CheckDiffusionStatusResponse::class.java)
            .setErrorClass(EmptyError::class.java)
            .build()
        apiRequest.addCallbacks(onResponse = ApiResponseHandler(userSession, 16))

        val response = ApiClient.await(apiRequest)
        if (response is Success) {
            val body = response.value as CheckDiffusionStatusResponse
            // Ids absent from the reply, or in any other state, stay pending; removing an id that
            // is not in the list does nothing.
            body.jobs.forEach { job ->
                when (job.state) {
                    JobStatus.COMPLETED -> {
                        pendingJobIds.remove(job.id)
                    }
                    JobStatus.FAILED -> {
                        pendingJobIds.remove(job.id)
                    }
                    else -> {}
                }
            }
        }
    }

    /** Polls the pending jobs whenever [StatusPoller] finds no poll within POLL_TIMEOUT, until cancelled. */
    suspend fun run() = coroutineScope {
        // Unlimited capacity means sending a request never waits for the reader.
        val requests = Channel<List<String>?>(Channel.UNLIMITED)
        // Both launched blocks receive this mutable timestamp.
        val lastPoll = Ref.LongRef()
        launch(block = PollingLoop(requests, this@DiffusionJobTracker, lastPoll))
        launch(block = StatusPoller(lastPoll, requests))
    }

    companion object {
        internal val POLL_DELAY = 2.seconds
        /**
         * Six seconds is three times POLL_DELAY.
         */
        internal val POLL_TIMEOUT = 6.seconds
    }
}
