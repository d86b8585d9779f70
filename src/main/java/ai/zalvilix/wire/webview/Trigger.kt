/*
 * Holds an optional URL filter and resource types; construction compiles the filter into
 * urlFilterRegex, so an invalid pattern throws.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trigger(
    @Json(name="url-filter")
    val urlFilter: String?,

    @Json(name="resource-type")
    val resourceTypes: List<String>?
) {
    val urlFilterRegex = urlFilter?.let(::Regex)
}
