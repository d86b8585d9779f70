/*
 * Pairs a ticker id with its list of scores; both are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportsTicker(
    val id: String,
    val scores: List<SportsScore>,
)
