/*
 * Holds the JSON response returned after creating a comment. The comment and user are always
 * required. The article, post and push-prompt flag are optional and default to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectCommentCreateResponse(
    val comment: ArticleComment,
    val user: User,
    val article: Article? = null,
    val post: UserContentPost? = null,
    @Json(name = "show_push_prompt") val showPushPrompt: Boolean? = null,
)
