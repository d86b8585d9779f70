/*
 * Describes a category with an id, a name, optional icons, a LayoutMode display type and aliases,
 * mapped from snake_case JSON names.
 */
package ai.zalvilix.wire.models

import app.enums.LayoutMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: Long,
    val name: String,
    val icon: String? = null,
    @Json(name = "group_icon") val groupIcon: String? = null,
    @Json(name = "display_type") val displayType: LayoutMode,
    val aliases: List<String>
)
