package customtabs

import ai.zalvilix.wire.models.responses.ArticleResponse
import android.content.BroadcastReceiver
import android.content.Context
import app.executor.ApiClient
import io.sentry.hints.AppNavigationFactory

/** Fetches the article shown in a Custom Tab in the background (so its data is cached), then finishes the broadcast. */
class CustomTabFetchCoroutine(
    val context: Context,
    val pendingResult: BroadcastReceiver.PendingResult,
    val articleId: String,
) {
    suspend operator fun invoke() {
        try {
            val session = AppNavigationFactory.getCachedAppInfo(context) ?: return
            val request = ApiClient.newRequest(session)
                .path("/articles/$articleId")
                .responseClass(ArticleResponse::class.java)
                .build()
            request.addCallbacks(onSuccess = { response: ArticleResponse -> response.article?.let { session.holder.articles.apply(it) } })
            request.awaitResult()
        } finally {
            pendingResult.finish()
        }
    }
}
