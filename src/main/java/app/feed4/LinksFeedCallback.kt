package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import app.executor.ApiClient
import app.ui3.CommentComposables as ComposeComposables
import com.google.android.material.snackbar.Snackbar
import app.network.ApiError
import kotlin.Unit
import app.session2.UserSessionLookup

class LinksFeedCallback(
    val fragment: LinksFeedFragment,
    val mode: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val mode = this.mode
        val fragment = this.fragment
        // In mode 0, p1 is a string resource id shown against the fragment's view. Any other mode
        // treats p1 as an ApiError, reports it under the fragment's title + ".api_error", then shows the generic
        // error toast.
        when (mode) {
            0 -> {
                val textRes = (p1 as Number).toInt()
                val view = fragment.requireView()
                Snackbar.make(view, view.getResources().getText(textRes), -1).show()
                return Unit
            }
            else -> {
                val error = p1 as ApiError
                ApiClient.reportApiError(error, UserSessionLookup.requireUserSession(fragment), fragment.title + ".api_error")
                ComposeComposables.showGenericErrorToastDefault(fragment, null, 3)
                return Unit
            }
        }
    }
}
