/*
 * Holds admin review data for user content, decoded by UserContentAdminExtrasJsonAdapter.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import app.enums.ModerationStatus
import app.enums.ReviewStatus

/**
 * Only bestBy may be absent from the JSON; the other three have no default and are required.
 */
@JsonClass(generateAdapter = true)
data class UserContentAdminExtras(

    @Json(name = "best_by")
    val bestBy: Date? = null,

    @Json(name = "human_review_status")
    val humanReviewStatus: ModerationStatus,

    @Json(name = "ai_review_status")
    val aiReviewStatus: ReviewStatus,

    val labels: List<UserContentAdminLabel>
)
