/*
 * Writer profile decoded from JSON with snake_case keys; only read_count may be missing,
 * defaulting to null, while the other three are required.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelfWriterProfile(
    @Json(name = "writer_id") public val writerID: String,
    @Json(name = "follower_count") public val followerCount: Long,
    @Json(name = "recent_article_ids") public val recentArticleIDs: List<String>,
    @Json(name = "read_count") public val readCount: Long? = null,
)
