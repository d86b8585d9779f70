/*
 * Submits an edit to an existing post from the link-post creation fragment and reports the result
 * to the user. invoke reads the post ID and the form values from the fragment's view model and
 * builds a POST request to the post's edit path. It then suspends on the call and branches on the
 * result. A failure is logged and reported, and a toast is shown. A success plays haptic feedback,
 * shows a confirmation snackbar and navigates back. The fragment's loadingState is raised before
 * the request and lowered after either branch.
 */
package app.usercontent

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.UserPostCreateResponse
import ai.zalvilix.wire.models.responses.UserPostEditRequest
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import android.view.HapticFeedbackConstants
import app.network.Failure
import app.network.Success
import app.network.HttpMethod
import app.ui3.CommentComposables
import shared.GlobalRegistry
import app.enums.MediaType2
import app.callbacks3.createNavigator
import app.executor.ApiClient
import app.executor.await
import session.userSession as requireUserSession

class EditPostSubmit(
    private val fragment: CreateLinkPostFragment,
) {
    suspend operator fun invoke() {
        // The exception is thrown before loadingState is set, so a missing ID leaves the loading
        // flag untouched.
        val postId = fragment.editPostId.value ?: throw IllegalStateException("Post ID must be set to edit a post")

        fragment.loadingState.value = true
        val userSession = fragment.requireUserSession()
        val request = UserPostEditRequest(
            fragment.viewModel.title,
            fragment.viewModel.displayTextWithoutAnnotations.value,
            listOf(),
            fragment.viewModel.imageUploads.images.mapNotNull {
                when (it) {
                    is UploadedImage -> it.image.id
                    is PendingImage -> null
                }
            },
            fragment.viewModel.place,
        )
        val call = ApiClient.newRequest(userSession).apply {
            method = HttpMethod.POST
            path("/user_content/post/$postId/edit")
            body(request)
            responseClass = UserPostCreateResponse::class.java
            errorClass = EmptyError::class.java
        }.build()
        // An unauthorized response signs the user out of the same session that built the request.
        call.addCallbacks(onUnauthorized = { userSession.signOut() })

        when (val result = call.await()) {
            is Failure -> {
                GlobalRegistry.lock.error(result.error.exception, "Failed to edit post")
                // The failure is reported under a key derived from the screen name, so edit
                // failures can be told apart per screen.
                ApiClient.reportApiError(result.error, fragment.requireUserSession(), "${fragment.screenName}.edit.failed")
                CommentComposables.showGenericErrorToastDefault(fragment)
            }
            is Success -> {
                fragment.view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                val activity = fragment.activity
                // The snackbar needs an attached activity, but navigation back below runs either
                // way.
                if (activity != null) {
                    val message = when (fragment.postType.value) {
                        MediaType2.LINK -> fragment.getString(R.string.create_post_edit_confirmation_snackbar_link)
                        MediaType2.IMAGE, MediaType2.VIDEO -> fragment.getString(R.string.create_post_edit_confirmation_snackbar_post)
                    }
                    CommentComposables.showFragmentSnackbar(0, fragment, message).show()
                }

                createNavigator(fragment).goBack(0, null)
            }
        }

        // This runs after both branches; an exception thrown earlier in the method would leave the
        // flag set to true.
        fragment.loadingState.value = false
    }
}
