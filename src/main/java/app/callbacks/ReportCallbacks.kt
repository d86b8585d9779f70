package app.callbacks

import ai.zalvilix.wire.models.responses.UserReportResponse
import app.executor.ApiClient
import app.feed.menu.Failed
import app.feed.menu.Succeeded
import app.network.ApiError
import app.session2.UserSession
import org.greenrobot.eventbus.EventBus

/**
 * Success of a user report: for a hidden clickbait report, posts Succeeded with the subject's
 * article from the answer (Failed when the answer lacks it); other reports need nothing.
 */
class ReportResultCallback(
    val isHiddenClickBaitReport: Boolean,
    val subjectId: String,
    val kind: Int,
) : (UserReportResponse) -> Unit {
    override fun invoke(response: UserReportResponse) {
        if (!isHiddenClickBaitReport) return
        val article = response.articles.firstOrNull { it.id == subjectId }
        EventBus.getDefault().post(if (article != null) Succeeded(subjectId, article) else Failed(subjectId))
    }
}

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
