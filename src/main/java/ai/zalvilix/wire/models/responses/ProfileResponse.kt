package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.GameStats
import ai.zalvilix.wire.models.NamedInviteContact
import ai.zalvilix.wire.models.ProfileCompletion
import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.models.SelfWriterProfile
import ai.zalvilix.wire.models.Streak
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Own-account profile payload: the user, optional writer data, invite
 * counters and contacts, and optional streak, stats, completion and articles.
 */
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val user: SelfProfile,
    @Json(name = "writer_profile") val writerProfile: SelfWriterProfile? = null,
    val writer: Author? = null,
    @Json(name = "invites_used") val invitesUsed: Long,
    @Json(name = "total_invites") val totalInvites: Long,
    @Json(name = "invite_copy_template") val inviteCopyTemplate: String,
    @Json(name = "invitable_contacts") val invitableContacts: List<NamedInviteContact>,
    @Json(name = "user_referral_link") val userReferralLink: String,
    val streak: Streak? = null,
    @Json(name = "game_stats") val gameStats: GameStats? = null,
    @Json(name = "profile_completion") val profileCompletion: ProfileCompletion? = null,
    val articles: List<Article>? = null,
)
