/*
 * Moshi model for extra data delivered with the main feed. Unseen thread counts, the
 * saved-for-later count, the invite totals and the unseen-posts flag are required. Onboarding
 * steps, game stats, a session-start popup, a streak and a headline badge count are nullable and
 * default to null when absent.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.GameStats
import ai.zalvilix.wire.models.MainFeedPopup
import ai.zalvilix.wire.models.Streak
import app.enums.OnboardingStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainFeedExtras(
    @Json(name = "unseen_thread_count_groups") val unseenThreadCountGroups: Map<String, Long>,
    @Json(name = "needs_nux_pages") val needsNuxPages: List<OnboardingStep>? = null,
    @Json(name = "game_stats") val gameStats: GameStats? = null,
    @Json(name = "saved_for_later_count") val savedForLaterCount: Long,
    @Json(name = "has_unseen_posts") val hasUnseenPosts: Boolean,
    @Json(name = "total_invites") val totalInvites: Long,
    @Json(name = "invites_used") val invitesUsed: Long,
    @Json(name = "session_start_popup") val sessionStartPopup: MainFeedPopup? = null,
    val streak: Streak? = null,
    @Json(name = "headline_badge_count") val headlineBadgeCount: Long? = null
)
