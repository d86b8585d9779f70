/*
 * Pairs a message action's display text with its target URL.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageAction(
    val text: String,
    val url: String
)
