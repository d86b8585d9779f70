/*
 * Lays out the post detail screen as a pull-to-refresh box. The box holds a column with the
 * comment list above the comment input bar, and the refresh indicator is overlaid at the top
 * centre. The post header and summary reach the list as composable slots, and the actions row is a
 * slot of the input bar. The view model feeds both the list and the refresh indicator, while the
 * session supplies the experiment flag and helps build the send callback.
 */
package app.gallery

import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.comments.CommentActionHandler
import app.comments.CommentListViewModel
import app.session2.UserSession
import app.feed4.PostActionHandler
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class PostContentLayout(
    val switchColors: PullRefreshState,
    val viewModel: CommentListViewModel,
    val post: UserContentPost,
    val scrollState: LazyListState,
    val actionHandler: CommentActionHandler,
    val session: UserSession,
    val isFollowing: Boolean,
    val actions: PostActionHandler,
    val onOptionSelected: Function1<Int, Unit>,
    val onLinkClick: Function1<String, Unit>,
    val scope: CoroutineScope
) {
    @Composable
    fun layout(contentPadding: PaddingValues) {
        // The second argument enables pulling at all times; the refresh itself is driven by the
        // PullRefreshState passed in.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(switchColors, true)) {
            Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
                CommentList(
                    scrollState,
                    post.title,
                    { PostHeader(post, actions, onOptionSelected, onLinkClick, session) },
                    { PostSummary(post) },
                    viewModel,
                    actionHandler,
                    Modifier.fillMaxWidth().weight(1f)
                )
                CommentInputBar(
                    session.isExperimentEnabled(),
                    isFollowing,
                    SendCommentCallback(session, post, viewModel, scope, scrollState, actionHandler),
                    remember(actions) { { actions.openCommentComposer() } },
                    Modifier.fillMaxWidth().padding(start = CommentInset),
                    { PostActionsRow(post, actions) }
                )
            }
            // Declared after the column, so it draws above the list.
            PullRefreshIndicator(viewModel.isRefreshing(), switchColors, Modifier.align(Alignment.TopCenter))
        }
    }
}
