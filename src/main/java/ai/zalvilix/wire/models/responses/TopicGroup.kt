/*
 * Named group of topics with a string id and an optional icon.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicGroup(
    val topics: List<Topic>,
    val name: String,
    val icon: String? = null,
    val id: String
)
