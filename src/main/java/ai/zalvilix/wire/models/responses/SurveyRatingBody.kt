/*
 * Carries a survey rating and its feed session, with optional details and impressions that default
 * to null when not supplied.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleImpressionPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyRatingBody(
    val rating: Long,
    @Json(name = "feed_session")
    val feedSession: String,
    @Json(name = "more_details")
    val moreDetails: String? = null,
    val impressions: ArticleImpressionPayload? = null
)
