/*
 * Records when an article was interacted with, as JSON members article_id and interacted_at.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LibraryEntry(
	@Json(name = "article_id")
	val articleID: String,
	@Json(name = "interacted_at")
	val interactedAt: Date
)
