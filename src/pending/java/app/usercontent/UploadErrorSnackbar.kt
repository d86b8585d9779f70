/*
 * Shows a fragment snackbar with the message that matches the given upload or summary error. The
 * when has no else branch, so it must cover every ApiErrorState, and a new state will not compile
 * until it gets a message here.
 */
package app.usercontent

import ai.zalvilix.wire.R
import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment
import design.showFragmentSnackbar

suspend fun CreateLinkPostFragment.UploadErrorSnackbar(
    imageError: ApiErrorState,
) {
    showFragmentSnackbar(
        0,
        this,
        when (imageError) {
            ApiErrorState.FAILED -> getString(R.string.create_post_error_image_upload_failed_snackbar)
            ApiErrorState.TOO_MANY -> getString(R.string.create_post_error_image_upload_too_many_images_snackbar)
            ApiErrorState.SUMMARY -> getString(R.string.create_post_error_generate_summary_generic_error)
            ApiErrorState.GENERIC -> getString(R.string.generic_error_message_no_retry)
        },
    )
}
