package messages

import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.responses.MessageReactRequest
import app.executor.ApiClient
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.UserSession

/** A request that adds the viewer's [reaction] to a thread message (or, with [add] false, takes it off); the caller enqueues it. */
fun UserSession.sendMessageReaction(messageId: String, reaction: String, add: Boolean = true): ApiRequest =
    ApiClient.newRequest(this)
        .method(HttpMethod.POST)
        .setPath("/threads/messages/$messageId/react")
        .setResponseClass(EmptyResponse::class.java)
        .setBody(MessageReactRequest(reaction = reaction, add = add))
        .build()
