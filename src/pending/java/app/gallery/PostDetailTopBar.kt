/*
 * Draws the post detail top bar as a row. It holds a back button, the author header with the
 * creation time, a spacer that fills the remaining width, then an optional follow button and the
 * post options control. Whether the author is the current user is checked twice against the
 * session. The first check hides the follow button, and the second tells the options control
 * whether the post is the viewer's own; that control receives the edit, delete and report
 * callbacks.
 */
package app.gallery

import ai.zalvilix.wire.models.FollowSourceMapping
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session2.UserSession
import app.enums.ReferrerScreen
import app.ui.FollowButton
import app.gallery.PostComponents
import app.ui.layout.fillRemainingWidth

class PostDetailTopBar(
    val onNavigateBack: () -> Unit,
    val author: User,
    val post: UserContentPost,
    val onAuthorClick: () -> Unit,
    val session: UserSession,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onReportClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = onNavigateBack, content = TopBarIcons.back)
        Spacer(Modifier.width(8.dp))
        PostComponents.authorHeader(author, post.createdAt, onAuthorClick)
        // Pushes the follow button and the options control to the end of the row.
        Spacer(scope.fillRemainingWidth(Modifier))
        // The follow button is only offered for other users' posts
        if (author.userId != session.holder.getCurrentUser().userId && !session.isExperimentEnabled()) {
            FollowButton.DrawFollowButton(
                authorId = author.userId,
                sourceMapping = FollowSourceMapping(ReferrerScreen.POST_DETAIL, post.id),
            )
            // The spacer is added only together with the follow button, so there is no gap when
            // the button is hidden.
            Spacer(Modifier.width(4.dp))
        }
        PostComponents.switchToggle(
            author.userId == session.holder.getCurrentUser().userId,
            onEditClick,
            onDeleteClick,
            onReportClick,
        )
    }

}
