/*
 * A start and end pair of Long values, read from and written to JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextRange(
  val start: Long,
  val end: Long
)
