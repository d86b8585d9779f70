/*
 * Response body holding an optional thread and a required list of messages.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesResponse(
  val thread: Thread? = null,
  val messages: List<Message>,
)
