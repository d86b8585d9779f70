package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import android.widget.FrameLayout
import app.network.ApiError
import app.notification.p_2
import fl.c_2
import io.ktor.utils.io.o_2
import w8.x_2

class CommentErrorSnackbar(
    private val fragment: x_2,
    private val commentComposerHeight: () -> Number,
) {
    fun showError(apiError: ApiError) {
        // HTTP 429 gets its own rate-limit message.
        val isRateLimit = apiError.errorCode == 429
        val message = if (isRateLimit) {
            fragment.Q(R.string.comments_too_many_requests_error_message)
        } else {
            (apiError.data as EmptyError?)?.detail ?: fragment.Q(R.string.generic_error_message)
        }
        val snackbar = p_2.h(
            fragment.x0(),
            message,
            -1,
        )
        val snackView  = snackbar.i
        val lp = snackView.layoutParams as FrameLayout.LayoutParams
        // Lifts the snackbar above the comment composer plus a fixed gap so it does not cover it.
        lp.bottomMargin = commentComposerHeight().toInt() + c_2.c(o_2.j0(8))
        snackView.layoutParams = lp
        snackbar.i()
    }
}
