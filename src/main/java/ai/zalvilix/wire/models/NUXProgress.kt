/*
 * Holds onboarding progress: a current count, user levels, the most reads reached, whether to show
 * a bottom sheet, and milestones, all of them required in JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NUXProgress(
    val current: Long,
    val levels: List<UserLevel>,
    @Json(name = "max_reads_achieved")
    val maxReadsAchieved: Long,
    @Json(name = "show_ring_nux_bottom_sheet")
    val showRingNuxBottomSheet: Boolean,
    val milestones: List<NUXProgressMilestone>
)
