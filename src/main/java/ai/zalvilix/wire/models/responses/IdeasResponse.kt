/*
 * Response pairing a list of PostChallenge ideas with a list of User records, both required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IdeasResponse(
    val ideas: List<PostChallenge>,
    val users: List<User>,
)
