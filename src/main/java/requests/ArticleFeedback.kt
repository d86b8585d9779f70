package requests

import ai.zalvilix.wire.models.SourceMapping
import app.lambdas2.WireApi
import app.network.ApiRequest
import app.session2.UserSession

/** The article feedback sheet's request: an article that was not helpful ([wasHelpful] false) is disliked and shown fewer. */
fun submitArticleFeedback(userSession: UserSession, articleId: String, source: SourceMapping, wasHelpful: Boolean): ApiRequest =
    WireApi.dislikeArticle(userSession, articleId, source, !wasHelpful)
