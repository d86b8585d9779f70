package app.api

import app.executor.ApiClient
import app.network.ApiError
import app.session2.UserSession

/** Reports a failed call's [error] for [session] under [tag], with the screen's [values] in the log. */
fun handleError(error: ApiError, session: UserSession, tag: String, values: Map<String, String?>) {
    timber.log.Timber.w("%s %s", tag, values)
    ApiClient.reportApiError(error, session, tag)
}
