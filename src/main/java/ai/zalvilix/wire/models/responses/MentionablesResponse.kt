package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import com.squareup.moshi.Json

/** Answer of GET /user/mentionables: the users and group threads one can mention. */
data class MentionablesResponse(
    val results: List<User>,
    @Json(name = "group_threads") val groupThreads: List<Thread> = emptyList(),
)
