/*
 * Holds a sort order and an optional cursor that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import app.enums.SortOrder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCommentListRequest(
    val sort: SortOrder,
    val cursor: String? = null
)
