/*
 * Shows a snackbar with an error from a failed comments request. Status 429 gets a fixed
 * rate-limit message. Otherwise it uses the error body's detail, or a generic message if there is
 * none. The snackbar is lifted above the comment composer.
 */
package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import android.widget.FrameLayout
import app.network.ApiError
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt
import app.feed.dpToPx
import androidx.fragment.app.Fragment

class CommentErrorSnackbar(
    private val fragment: Fragment,
    private val commentComposerHeight: () -> Number,
) {
    fun showError(apiError: ApiError) {
        val isRateLimit = apiError.errorCode == 429
        val message = if (isRateLimit) {
            fragment.getString(R.string.comments_too_many_requests_error_message)
        } else {
            (apiError.data as EmptyError?)?.detail ?: fragment.getString(R.string.generic_error_message)
        }
        // The duration -1 is Snackbar.LENGTH_SHORT.
        val snackbar = Snackbar.make(
            fragment.requireView(),
            message,
            -1,
        )
        val snackView  = snackbar.view
        val lp = snackView.layoutParams as FrameLayout.LayoutParams
        // The snackbar sits 8dp above the composer. For example, a 120 px composer at density 2
        // gives 120 + 16 = 136 px. The height is read on each call, so it follows the composer as
        // it resizes.
        lp.bottomMargin = commentComposerHeight().toInt() + dpToPx(8).roundToInt()
        snackView.layoutParams = lp
        snackbar.show()
    }
}
