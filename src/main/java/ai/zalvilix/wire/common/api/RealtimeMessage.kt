/*
 * Data model for a realtime message carrying three string fields.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealtimeMessage(val topic: String, val event: String, val payload: String)
