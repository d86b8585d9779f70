package app.diffusion

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.DiffusionJobsResponse
import app.executor.ApiClient
import app.lambdas2.ApiResponseHandler
import app.network.ApiResult
import app.network.Success
import app.paging.PaginatedList
import app.session2.UserSession

/**
 * Pages through job ids, taking each page's next cursor and ids from NEXT_CURSOR and JOB_IDS.
 */
internal class DiffusionJobPager(
    private val userSession: UserSession,
) : PaginatedList<String>(
        cursorFrom = NEXT_CURSOR,
        itemsFrom = JOB_IDS,
    ) {
    val cache = q5.u_2<String>()
    val jobsPager = pd.c_2.S0 { cache.toList() }

    override suspend fun fetchItems(cursor: String?): ApiResult<DiffusionJobsResponse> {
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
