package app.nux2

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.TopicsResponse
import app.executor.ApiClient
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.UserSession

/**
 * POST /user/topics: saves [topicIds] as the user's topics, sent as "interested_topics" when
 * [interested] (else as "favorite_topics"); the server answers with the saved TopicsResponse.
 */
fun saveTopicsRequest(session: UserSession, topicIds: List<Long>, interested: Boolean): ApiRequest {
    val builder = ApiClient.userRequest(session)
    builder.method = HttpMethod.POST
    builder.setPath("/user/topics")
    builder.setBody(mapOf((if (interested) "interested_topics" else "favorite_topics") to topicIds))
    builder.responseClass = TopicsResponse::class.java
    builder.errorClass = EmptyError::class.java
    return builder.build()
}
