/*
 * Realtime message in which topic, event and payload are all required, non-null strings.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealtimeMessageJson(
    val topic: String,
    val event: String,
    val payload: String,
)
