/*
 * Sends a fixed heart reaction for an article through WireApi, resolving the source only at call
 * time.
 */
package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import app.lambdas2.WireApi
import app.session2.UserSession

suspend fun sendReaction(
    userSession: UserSession,
    article: Article?,
    comment: String?,
    sourceProvider: () -> SourceMapping
) {
        // A null article sends an empty id, and the boolean is true exactly when comment is null.
        WireApi.reactToArticle(
            userSession,
            article?.id.orEmpty(),
            "❤️",
            comment == null,
            sourceProvider()
        )
}
