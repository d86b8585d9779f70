/*
 * Body of a poll vote: the post interaction context and the chosen option ID, both non-null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PollVoteRequest(val context: PostInteractionContext, @Json(name =
    "poll_option_id") val pollOptionID: String)
