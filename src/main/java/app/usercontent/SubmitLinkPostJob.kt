/*
 * Submits a new user post built from the create-post screen's state and handles the result. The
 * loading flag is raised first. The request is then built from the link URL, title, text, uploaded
 * image ids, place, poll and post source, sent as a POST, and awaited. On failure the error is
 * logged, reported and shown as a generic toast. On success the saved draft is cleared, haptic and
 * snackbar feedback are given, the new post id is sent back as a fragment result, and the screen
 * closes. Both branches then lower the loading flag.
 */
package app.usercontent

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.CreatePollRequest
import ai.zalvilix.wire.models.responses.UserPostCreateRequest
import ai.zalvilix.wire.models.responses.UserPostCreateResponse
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import android.view.HapticFeedbackConstants
import androidx.core.os.bundleOf
import app.callbacks3.createNavigator
import app.enums.MediaType2
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2
import shared.GlobalRegistry
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.resources.ResourceResolver
import session.userSession as requireUserSession
import app.ui3.CommentComposables

/**
 * This must run in a coroutine, because it suspends at ApiClient.await until the call completes.
 */
suspend fun submitLinkPost(fragment: CreateLinkPostFragment) {
    fragment.loadingState.value = true
    val userSession = fragment.requireUserSession()

    val viewModel = fragment.viewModel
    val url = viewModel.linkUrl.value
    val title = viewModel.title
    val text = viewModel.displayTextWithoutAnnotations.value
    // Only images that finished uploading have an id to send
    val imageIDs = viewModel.imageUploads.images.mapNotNull {
        when (it) {
            is PendingImage -> null
            is UploadedImage -> it.image.id
        }
    }
    val place = viewModel.place
    val poll = viewModel.poll
    val pollRequest = CreatePollRequest(
        poll.duration.longValue,
        poll.options.mapNotNull { option -> option.text.takeUnless { it.isBlank() } }
    )
    val source = fragment.postSource.value
    val request = UserPostCreateRequest(
        "", title, text, listOf(),
        imageIDs, null, null, place, null, pollRequest, url, source
    )
    val requestBuilder = ApiClient.newRequest(userSession)
    requestBuilder.method = HttpMethod.POST
    requestBuilder.path("/user_content/post/create")
    requestBuilder.body(request)
    val handler = ResponseHandler2(userSession, 26)
    requestBuilder.responseClass = UserPostCreateResponse::class.java
    requestBuilder.errorClass = EmptyError::class.java
    val call = requestBuilder.build()
    // The handler is registered as the success callback before the call is awaited, so it is in
    // place when the response arrives.
    call.addCallbacks(onSuccess = handler)
    val response = ApiClient.await(call)
    when (response) {
        is Failure -> {
            val error = response.error
            GlobalRegistry.lock.error(error.exception, "Failed to create post")
            ApiClient.reportApiError(error, fragment.requireUserSession(), fragment.screenName + ".create.failed")
            CommentComposables.showGenericErrorToastDefault(fragment)
        }
        is Success -> {
            val success = response.value
            val draftViewModel = fragment.viewModel
            // This removes the persisted draft under its fixed key and marks the view model as
            // having no draft; apply writes the change asynchronously.
            val editor = draftViewModel.drafts.preferences.edit()
            editor.remove("drafts_ugc_last_draft_v1")
            editor.apply()
            draftViewModel.hasDraft.value = false

            fragment.view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            // The confirmation snackbar is shown only while the fragment is still attached to an
            // activity.
            fragment.activity?.let {
                // This when has no else branch, so it covers every MediaType2 value: link posts
                // get the link message, and image and video posts get the generic post message.
                val message = when (fragment.postType.value) {
                    MediaType2.LINK -> fragment.getString(R.string.create_post_confirmation_snackbar_link)
                    MediaType2.IMAGE, MediaType2.VIDEO -> fragment.getString(R.string.create_post_confirmation_snackbar_post)
                }
                CommentComposables.showFragmentSnackbar(0, fragment, message).show()
            }

            // The new post id is sent under key post_id with result key post_created before the
            // screen is popped.
            ResourceResolver.sendResult(bundleOf("post_id" to (success as UserPostCreateResponse).post.id), fragment, "post_created")
            createNavigator(fragment).goBack(0, null)
        }
    }
    fragment.loadingState.value = false
}
