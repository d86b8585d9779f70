/*
 * Pairs a required type string with a required title.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TLDRConfig(
    val type: String,
    val title: String,
)
