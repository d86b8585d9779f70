/*
 * Models one article placed in a list, carrying the list's id and name along with the article, its
 * owner and its creation time, all of them required when decoding.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ArticleListEntry(
	val id: String,
	val user: User,
	@Json(name = "created_at") val createdAt: Date,
	val article: Article,
	@Json(name = "list_id") val listID: String,
	@Json(name = "list_name") val listName: String,
)
