package ai.zalvilix.wire.models.responses

import ej.j_2
import ej.m_2

/**
 * Both fields are required and neither has a default value.
 */
@m_2(generateAdapter = true)
internal data class TLDRRequest(
    @j_2(name = "article_id") val articleID: String,
    val type: String
)
