/*
 * Response wrapper carrying one created Highlight under the JSON key highlight.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Highlight
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HighlightCreateResponse(
    val highlight: Highlight,
)
