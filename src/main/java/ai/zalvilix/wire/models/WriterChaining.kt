/*
 * Holds writer IDs from the writer_ids key alongside HScrollTracking data for Moshi.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriterChaining(
    @param:Json(name = "writer_ids") val writerIDs: List<String>,
    val tracking: HScrollTracking
)
