/*
 * Holds an optional summary string, null when the JSON omits it.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
internal data class TLDRResponse(
    val summary: String? = null
)
