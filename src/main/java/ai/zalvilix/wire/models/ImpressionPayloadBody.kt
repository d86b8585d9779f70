/*
 * Wraps the list of Impression values carried under the articles key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ImpressionPayloadBody(
  val articles: List<Impression>,
)
