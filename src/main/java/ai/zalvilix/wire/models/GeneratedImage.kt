/*
 * Holds an image URL with its MediaSize; both fields are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GeneratedImage(
  public val url: String,
  public val size: MediaSize,
)
