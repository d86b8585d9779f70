/*
 * Holds a survey's id and feed session, read from and written to JSON.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Survey(
    val id: String,
    @Json(name = "feed_session")
    val feedSession: String
)
