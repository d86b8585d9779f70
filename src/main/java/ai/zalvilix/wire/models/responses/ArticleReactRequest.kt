/*
 * Carries a reaction string, an add flag and an optional source that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.SourceMapping
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleReactRequest(
    val reaction: String,
	val add: Boolean,
	val source: SourceMapping? = null
)
