/*
 * Describes a reading level by its goal, name and color, with optional messages for being at and
 * not at that level.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingLevel(
    val goal: Long,
    val name: String,
    val color: String,

    @Json(name = "at_level_message")
    val atLevelMessage: TextBuilder? = null,

    @Json(name = "not_at_level_message")
    val notAtLevelMessage: TextBuilder? = null,
)
