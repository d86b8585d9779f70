/*
 * Deletes a post on the server and then leaves the current screen. invoke builds a POST to the
 * post's delete path and attaches a response handler given the session and post id. It then waits
 * for the result and reports it to the owner as a snackbar or an API error.
 */
package app.feed4

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.UserContentPost
import app.callbacks3.FragmentNavigator
import app.executor.ApiClient
import app.lambdas2.ResponseHandler
import app.network.Failure
import app.network.HttpMethod
import app.network.Success

class DeletePostAction(
    private val owner: PostActionHandler,
    private val post: UserContentPost,
) {
    suspend operator fun invoke() {
        val session = owner.userSession
        val postId = post.id
        val builder = ApiClient.newRequest(session)
        builder.method = HttpMethod.POST
        builder.setPath("/user_content/post/$postId/delete")
        builder.responseClass = EmptyResponse::class.java
        builder.errorClass = EmptyError::class.java
        val request = builder.build()

        request.addCallbacks(
            transformer = ResponseHandler(
                session,
                postId
            )
        )

        when (val result = ApiClient.awaitResult(request)) {
            is Success -> {
                owner.onSnackbar(R.string.delete_post_success)
            }

            is Failure -> {
                owner.onApiError(result.error)
            }
        }

        // Runs after both success and failure, so the screen is left even when the delete did not
        // go through.
        FragmentNavigator.goBack(owner.navigator)
    }
}
