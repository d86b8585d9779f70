/*
 * Carries one required boolean, serialized under the JSON key adding.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class ReactionRequest(
    val adding: Boolean
)
