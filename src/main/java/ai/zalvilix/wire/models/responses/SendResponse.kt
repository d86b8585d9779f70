/*
 * Carries a thread ID and messages, both required in JSON, plus an optional thread that defaults
 * to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendResponse(
    @Json(name = "thread_id") val threadID: String,
    val messages: List<Message>,
    val thread: Thread? = null,
)
