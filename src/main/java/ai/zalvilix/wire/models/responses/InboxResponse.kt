/*
 * Moshi model for an inbox payload: a list of threads plus a map of unseen thread counts keyed by
 * string.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxResponse(
    val threads: List<Thread>,
    @Json(name = "unseen_thread_count_groups") val unseenThreadCountGroups: Map<String, Long>
)
