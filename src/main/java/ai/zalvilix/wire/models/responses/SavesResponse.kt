/*
 * Holds the saved articles plus optional library entries and an optional cursor; absent optional
 * JSON keys default to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.LibraryEntry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavesResponse(
    @Json(name = "saved_articles") val savedArticles: List<Article>,
    @Json(name = "library_entries") val libraryEntries: List<LibraryEntry>? = null,
    val cursor: Long? = null,
)
