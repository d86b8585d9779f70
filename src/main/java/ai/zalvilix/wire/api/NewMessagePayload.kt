package ai.zalvilix.wire.api

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread

/** Payload of a realtime "newmessages" message: the thread and its new messages. */
data class NewMessagePayload(
    val thread: Thread,
    val messages: List<Message>,
)
