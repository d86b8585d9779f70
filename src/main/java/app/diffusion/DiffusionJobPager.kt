package app.diffusion

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.DiffusionJobsResponse
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.ApiResult
import app.network.Success
import app.paging.PaginatedList
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import ai.zalvilix.wire.models.DiffusionJob
import app.experiments.ExperimentParser
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.session2.UserSession

/**
 * Pages through job ids, taking each page's next cursor and ids from NEXT_CURSOR and JOB_IDS.
 */
class DiffusionJobPager(
    private val userSession: UserSession,
) : PaginatedList(
        cursorSelector = { NEXT_CURSOR(it as DiffusionJobsResponse) },
        itemSelector = { JOB_IDS(it as DiffusionJobsResponse) },
    ) {
    val cache = SnapshotStateList<String>()
    val jobsPager = derivedStateOf { cache.toList() }

    /** Ids of jobs made here that no page has listed yet; shown before the paged ones. */
    val pendingJobIds = mutableStateListOf<String>()

    /** The shown jobs, newest made first, as the session's diffusion-job cache holds them now. */
    val jobs: List<DiffusionJob>
        get() = (pendingJobIds.reversed() + getCurrentItems().map { it as String }).distinct()
            .mapNotNull { userSession.holder.diffusionJobs.byId[it] }

    /** Saving and deleting take any of the user's own jobs; enhancing waits for its experiment. */
    fun canDownload() = true
    fun canDelete() = true
    fun canEnhance() = ExperimentParser.isEnabledFor(userSession.holder.experiments.aiGenEnhance, userSession, false)

    override suspend fun fetchItems(cursor: String?): ApiResult {
        val request = ApiClient.requestBuilder(userSession)
            .get("/diffusion/jobs")
            .addStringParam("cursor", cursor)
            .setResponseClass(DiffusionJobsResponse::class.java)
            .setErrorClass(EmptyError::class.java)
            .build()
        // The handler is attached before await so it sees this response.
        request.addCallbacks(onResponse = ApiResponseHandler(userSession, 18))
        val response = ApiClient.await(request)
        // A failed response leaves the cache as it was and is still returned to the caller
        // unchanged.
        if (response is Success) {
            // A request without a cursor loads the first page, so the old items are dropped.
            if (cursor == null) {
                cache.clear()
            }
        }
        return response
    }
}
