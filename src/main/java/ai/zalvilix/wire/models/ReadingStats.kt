/*
 * Holds a window's read count and its reading levels, plus an optional update message that
 * defaults to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingStats(
  @Json(name = "num_reads_in_window") val numReadsInWindow: Long,
  val levels: List<ReadingLevel>,
  @Json(name = "update_message") val updateMessage: ReadingGameUpdateMessage? = null,
)
