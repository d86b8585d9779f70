package app.callbacks

import app.executor.ApiClient
import app.feed.menu.Failed
import app.network.ApiError
import app.session2.UserSession
import org.greenrobot.eventbus.EventBus

/** Failure of a user report: logs the error; a hidden clickbait report also posts Failed for its subject. */
class ReportErrorCallback(
    val userSession: UserSession,
    val subjectId: String,
    val isHiddenClickBaitReport: Boolean,
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ApiClient.reportApiError(error, userSession, "user_report")
        if (isHiddenClickBaitReport) {
            EventBus.getDefault().post(Failed(subjectId))
        }
    }
}
