/*
 * Pairs an article ID with an article group ID, mapped to the JSON keys article_id and
 * article_group_id.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleGroupSectionItem(
    @Json(name = "article_id") val articleID: String,
	@Json(name = "article_group_id") val articleGroupID: String
)
