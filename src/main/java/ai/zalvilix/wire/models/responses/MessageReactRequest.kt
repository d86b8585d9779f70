package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

/**
 * A reaction added to or taken from a message. Both fields are required.
 */
@JsonClass(generateAdapter = true)
data class MessageReactRequest(
    val reaction: String,
    val add: Boolean,
)
