/*
 * Holds the result of creating an article comment: the new comment with its article and user, plus
 * an optional show_push_prompt flag defaulting to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentCreateResponse(
    public val comment: ArticleComment,
    public val article: Article,
    public val user: User,
    @Json(name = "show_push_prompt")
    public val showPushPrompt: Boolean? = null
)
