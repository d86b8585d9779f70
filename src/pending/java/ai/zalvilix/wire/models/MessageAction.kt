package ai.zalvilix.wire.models

import ej.JsonClass

/**
 * Both text and url are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class MessageAction(
    val text: String,
    val url: String
)
