/*
 * Wraps a list of search clicks, empty by default, as one JSON object.
 */
package ai.zalvilix.wire.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistory(
    val clicks: List<SearchClick> = emptyList(),
)
