/*
 * Reports one required boolean, read from and written to the JSON key was_removed.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class RemoveBoostResponse(
    @param:j_2(name = "was_removed") val wasRemoved: Boolean
)
