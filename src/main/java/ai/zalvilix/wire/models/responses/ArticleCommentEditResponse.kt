/*
 * Holds the single edited comment sent back as this JSON object's only field.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ArticleComment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentEditResponse(
    val comment: ArticleComment,
)
