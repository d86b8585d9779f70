/*
 * Models the reply_to_message object of a Message; text, article and quote default to null when
 * absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageReply(
  val id: String,
  @Json(name = "thread_id") val threadID: String,
  val user: User,
  val text: String? = null,
  val article: Article? = null,
  @Json(name = "viewer_is_author") val viewerIsAuthor: Boolean,
  val quote: String? = null
)
