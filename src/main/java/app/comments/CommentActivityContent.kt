/*
 * Draws the comment activity panel, picked by kind. Kind 0 loads the comment's vote counts from
 * the API and shows a title above an error message, a spinner or the vote summary. The shown state
 * is driven by two remembered states that the load sets. Any other kind draws only a close button,
 * which pops the back stack.
 */
package app.comments

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.ArticleCommentVoteDetailsResponse
import ai.zalvilix.wire.social.articlecomments.CommentActivityDetailsFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article2.ArticleVoteSummary
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.network.Success
import app.session2.UserSessionLookup
import app.ui.modifiers.insetPadding
import app.ui.theme.LocalAppColors
import app.ui.theme.AppTextStyles

/**
 * Compose keys the load on Unit, so it runs only once while this content stays in the composition.
 * A new fragment or comment does not restart it.
 */
class CommentActivityContent(
    val fragment: CommentActivityDetailsFragment,
    val kind: Int
) {
    @Composable
    fun renderContent() {
        when (kind) {
            0 -> {
                // Both states survive recomposition. The view reads them on every frame, so
                // setting either one redraws the panel.
                val loadFailed = remember { mutableStateOf(false) }
                val voteDetails = remember { mutableStateOf<ArticleCommentVoteDetailsResponse?>(null) }
                // Loads the vote details of the comment once
                LaunchedEffect(Unit) {
                    val userSession = UserSessionLookup.requireUserSession(fragment)
                    val commentId = fragment.commentId
                    // Sends GET /comments/{id}/votes as the signed-in user. The reply parses into
                    // ArticleCommentVoteDetailsResponse, and errors parse into EmptyError.
                    val requestBuilder = ApiClient.requestBuilder(userSession)
                    requestBuilder.setPath("/comments/" + commentId + "/votes")
                    requestBuilder.method = HttpMethod.GET
                    requestBuilder.responseClass = ArticleCommentVoteDetailsResponse::class.java
                    requestBuilder.errorClass = EmptyError::class.java
                    val request = requestBuilder.build()
                    // No completion handler is attached. The result is read only from the awaited
                    // value below.
                    request.addCallbacks(onComplete = null)
                    val result = ApiClient.await(request)
                    // If the result is neither Success nor Failure, neither state changes and the
                    // spinner stays on screen.
                    if (result is Success) {
                        voteDetails.value = result.value as ArticleCommentVoteDetailsResponse
                    }
                    if (result is Failure) {
                        loadFailed.value = true
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.article_comments_comment_activity_title),
                        style = AppTextStyles.titleLarge
                    )
                    Spacer(Modifier.height(24.dp))
                    val details = voteDetails.value
                    // The error check must come before the null check. A failed load leaves the
                    // details null, so swapping the checks would show the spinner forever.
                    if (loadFailed.value) {
                        Text(stringResource(R.string.generic_error_message_two_lines))
                    } else if (details == null) {
                        CircularProgressIndicator(color = LocalAppColors.current.primary)
                    } else {
                        val upvotes = details.upvotes
                        val downvotes = details.downvotes
                        // The third argument is the net score. For example, 10 upvotes and 3
                        // downvotes pass 7, and 2 upvotes and 5 downvotes pass -3.
                        ArticleVoteSummary(
                            upvotes,
                            downvotes,
                            upvotes - downvotes,
                            Modifier.fillMaxWidth(1.0f).insetPadding(mode = 0)
                        )
                    }
                    Spacer(Modifier.height(24.dp))
                }
            }

            else -> {
                // Kind 1 makes the close action pop the back stack instead of returning the
                // comment id.
                CloseButton(CommentActivityAction(fragment, 1))
            }
        }
    }

    @Composable
    operator fun invoke() {
        renderContent()
    }
}
