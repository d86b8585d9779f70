/*
 * Topic with a numeric id, a name and an optional icon.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    val id: Long,
    val name: String,
    val icon: String? = null
)
