/*
 * Score of a game between two SportsTeam values, keyed by snake_case JSON names; both scores may
 * be absent and default to null, while progress and live status are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SportsScore(
    public val id: String,
    @Json(name = "home_team") public val homeTeam: SportsTeam,
    @Json(name = "away_team") public val awayTeam: SportsTeam,
    @Json(name = "home_score") public val homeScore: Long? = null,
    @Json(name = "away_score") public val awayScore: Long? = null,
    @Json(name = "game_progress") public val gameProgress: String,
    @Json(name = "is_live") public val isLive: Boolean,
)
