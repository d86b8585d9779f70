/*
 * Pairs reading and streak statistics, both required and non-null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameStats(
  public val reading: ReadingStats,
  public val streak: StreakStats,
)
