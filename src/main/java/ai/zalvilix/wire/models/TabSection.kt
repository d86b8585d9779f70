/*
 * A titled group of feed tabs; both fields are required in JSON.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class TabSection(
    val title: String,
    val tabs: List<FeedTab>,
)
