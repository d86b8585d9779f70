package app.feed4

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import app.executor.ApiClient
import composables.ComposeComposables
import app.network.ApiError
import kotlin.Unit
import app.session2.UserSessionLookup

class LinksFeedCallback(
    val fragment: LinksFeedFragment,
    val mode: Int
) : dl.m_2(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val mode = this.mode
        val fragment = this.fragment
        // In mode 0, p1 is a string resource id shown against the fragment's view. Any other mode
        // treats p1 as an ApiError, reports it under logTag + ".api_error", then shows the generic
        // error toast.
        when (mode) {
            0 -> {
                val textRes = (p1 as Number).toInt()
                val view = fragment.x0()
                val styleAttrs = eh.p_2.E
                eh.p_2.h(view, view.getResources().getText(textRes), -1).i()
                return Unit
            }
            else -> {
                val error = p1 as ApiError
                ApiClient.showApiError(error, UserSessionLookup.requireUserSession(fragment), fragment.logTag + ".api_error")
                ComposeComposables.showGenericErrorToastDefault(fragment, null, 3)
                return Unit
            }
        }
    }
}
