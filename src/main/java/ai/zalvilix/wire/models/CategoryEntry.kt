/*
 * Pairs a Category with its read count; CategoryEntryJsonAdapter requires both.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryEntry(
    val category: Category,
    val reads: Long,
)
