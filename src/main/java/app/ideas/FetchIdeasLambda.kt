/*
 * Loads the user's idea ids from the server into an IdeasViewModel's state, and FetchIdeasLambda
 * wraps that suspend call as a coroutine body. loading is raised before the request and cleared
 * last, after loaded is set, whatever the result.
 */
package app.ideas

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.IdeasResponse
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2
import app.network.HttpMethod
import app.network.Success

internal suspend fun fetchIdeas(viewModel: IdeasViewModel) {
    viewModel.loading.value = true
    val userSession = viewModel.userSession
    val request = ApiClient
        .newRequest(userSession)
        .setMethod(HttpMethod.GET)
        .setPath("/user_content/ideas")
        .setResponseClass(IdeasResponse::class.java)
        .setErrorClass(EmptyError::class.java)
        .build()
    request.addCallbacks(sessionListener = ResponseHandler2(userSession, 28))
    val result = ApiClient.awaitResult(request)
    if (result is Success) {
        // Keeps only each idea's id; on any non-Success result the previous list stays in place.
        viewModel.ideas.value = (result.value as IdeasResponse).ideas.map { it.id }
    }
    viewModel.loaded.value = true
    viewModel.loading.value = false
}

/** The coroutine body that NuxChallengeLoader launches in the view model's scope: runs [fetchIdeas]. */
internal class FetchIdeasLambda(val viewModel: IdeasViewModel, unused: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchIdeas(viewModel)
}
