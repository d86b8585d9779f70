package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Written from its callers (Author.searchProfile, SearchProfileJsonAdapter): one required key.
 */
@JsonClass(generateAdapter = true)
data class SearchProfile(
    @Json(name = "read_count") val readCount: Long,
)
