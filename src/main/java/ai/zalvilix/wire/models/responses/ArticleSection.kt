/*
 * Describes one section of article IDs with an optional title and more link, requiring article_ids
 * and section_display and mapping snake_case JSON keys onto properties.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.enums.RiverType

@JsonClass(generateAdapter = true)
data class ArticleSection(
    @Json(name = "article_ids")
    val articleIDs: List<String>,

    @Json(name = "section_title")
    val sectionTitle: String? = null,

    @Json(name = "section_more_link")
    val sectionMoreLink: String? = null,

    @Json(name = "section_more_link_title")
    val sectionMoreLinkTitle: String? = null,

    @Json(name = "section_display")
    val sectionDisplay: RiverType
)
