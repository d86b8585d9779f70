/*
 * Holds two invite counts read from total_invites and invites_used, and is marked for a generated
 * Moshi adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CurrentInvitesResponse(
    @Json(name = "total_invites") val totalInvites: Long,
    @Json(name = "invites_used") val invitesUsed: Long,
)
