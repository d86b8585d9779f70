/*
 * Holds one search click: a query or a user, writer, publisher or category id, each optional and
 * null by default.
 */
package ai.zalvilix.wire.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchClick(
    val query: String? = null,
    val userId: String? = null,
    val writerId: String? = null,
    val publisherId: String? = null,
    val categoryId: Long? = null,
)
