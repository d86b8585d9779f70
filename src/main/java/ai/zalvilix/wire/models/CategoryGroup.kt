/*
 * A category group with a required id and title, and an emoji and icon that default to null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryGroup(
    val id: String,
    val title: String,
    val emoji: String? = null,
    val icon: String? = null
)
