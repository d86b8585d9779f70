/*
 * Holds a title and a description, both required non-null strings.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmptyStateSection(
  val title: String,
  val description: String,
)
