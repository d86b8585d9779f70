/*
 * Holds the impression list carried under the JSON key articles.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleImpressionPayloadBody(
    val articles: List<ArticleImpression>
)
