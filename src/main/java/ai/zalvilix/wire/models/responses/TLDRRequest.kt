/*
 * Carries an article ID and a type string, both required, through Moshi JSON.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
internal data class TLDRRequest(
    @j_2(name = "article_id") val articleID: String,
    val type: String
)
