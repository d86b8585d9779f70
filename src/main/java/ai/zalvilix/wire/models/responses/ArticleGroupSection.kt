/*
 * Wraps a list of section items, serialized under the JSON key items.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleGroupSection(val items: List<ArticleGroupSectionItem>)
