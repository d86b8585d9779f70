package ai.zalvilix.wire.common.api

import ej.JsonClass

/**
 * All three fields are required, non-null strings.
 */
@JsonClass(generateAdapter = true)
data class RealtimeMessageJson(
    val topic: String,
    val event: String,
    val payload: String,
)
