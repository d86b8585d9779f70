/*
 * Holds a rules list with its key and update time, read from and written to JSON as key,
 * updated_at and rules.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CachedRulesSet(
    @Json(name = "key")
    val key: String,

    @Json(name = "updated_at")
    val updatedAt: Long,

    @Json(name = "rules")
    val rules: List<Rule>
)
