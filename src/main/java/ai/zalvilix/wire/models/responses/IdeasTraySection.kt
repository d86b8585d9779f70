/*
 * Section model holding the list of PostChallenge entries under the JSON key challenges.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostChallenge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IdeasTraySection(
    val challenges: List<PostChallenge>,
)
