/*
 * Posts a paywall-triggered event for one article to /ratings/paywall_triggered, with the article
 * id, its source and a constant true flag, and suspends until the response arrives.
 */
package app.article

import ai.zalvilix.wire.models.SourceMapping
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSession

internal suspend fun sendPaywallTriggered(userSession: UserSession, articleId: String, source: SourceMapping) {
    val body = hashMapOf(
        "article_id" to articleId,
        "source" to source,
        "paywall_triggered" to true,
    )
    val request = ApiClient.requestBuilder(userSession).apply {
        this.method = HttpMethod.POST
        setBody(body)
        this.path = "/ratings/paywall_triggered"
    }.build()

    ApiClient.awaitResponse(request)
}
