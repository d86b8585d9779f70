/*
 * Holds a titled group of article IDs and image URLs, mapped to snake_case JSON keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class TopicCluster(
    val title: String,
    @j_2(name = "image_urls") val imageURLs: List<String>,
    @j_2(name = "article_ids") val articleIDs: List<String>,
)
