/*
 * Draws one loaded post's detail: the author, title, text, hashtag buttons, link, tagged place,
 * poll choices and two rows of actions. The post is read from topBarState, and every tap goes
 * through the PostActionHandler (its navigator, scope, session and callbacks). The composable
 * redraws from the post value it reads, so each button's label and enabled state follow the post's
 * current flags and counts.
 */
package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.usercontent.links.place.PlaceDetailsFragment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.feed4.PollVoteAction
import app.feed4.PostActionHandler
import app.gallery.PostActionTask
import kotlinx.coroutines.launch

/**
 * The post detail screen: the post's title, text and link from [topBarState], its author, poll and
 * actions (like, bookmark, show fewer, share, and delete for the viewer's own post) through [actions];
 * nothing while the post is not loaded.
 */
@Composable
fun UserLinkDetailScreen(topBarState: State<Any?>, bottomBarState: State<Any?>, actions: PostActionHandler) {
    // A null value means the post is not loaded yet, so the screen returns before drawing
    // anything.
    val post = topBarState.value as UserContentPost? ?: return
    Column(Modifier.padding(16.dp)) {
        // The author line appears only when the author's user is in the session's user storage;
        // otherwise the screen has no author line.
        actions.userSession.holder.users.stateStorage[post.userID]?.let {
            Text("@" + it.username, Modifier.clickable { actions.openProfileSheet(post) })
        }
        Text(post.title)
        Text(post.text.text)
        // Each hashtag of the text opens its feed.
        Row {
            // The pattern captures the word characters after each '#', and distinct keeps only the
            // first of any repeats. For example, "#news and #news #tech-talk" gives two buttons,
            // news and tech, in that order.
            for (tag in Regex("#(\\w+)").findAll(post.text.text).map { it.groupValues[1] }.distinct()) {
                TextButton(onClick = { actions.openHashtagFeed(tag) }) { Text("#$tag") }
            }
        }
        post.url?.let { Text(it, Modifier.clickable { actions.handleLinkTap(post, it) }) }
        // The tagged place opens the place's feed (PlaceDetailsFragment reads the post's place).
        post.place?.let { place ->
            Text(place.name + " · " + place.shortLocation, Modifier.clickable {
                // The fragment gets only the post id, under the key "post_id".
                actions.navigator.navigate(PlaceDetailsFragment().apply { arguments = bundleOf("post_id" to post.id) })
            })
        }
        post.poll?.let { poll ->
            for (entry in poll.entries) {
                // There is one button per entry. Its vote runs on the handler's scope, and it is
                // enabled only while the poll is active and the viewer has not voted.
                TextButton(
                    onClick = { actions.scope.launch { PollVoteAction(actions, post, entry)() } },
                    enabled = poll.isActive && !poll.viewerHasVoted,
                ) { Text(stringResource(R.string.user_content_poll_choice, entry.choice, entry.count)) }
            }
        }
        Row {
            // This passes the opposite of the current flag, so a tap on an already liked post
            // sends false. The label's count is reactionCount either way.
            TextButton(onClick = { actions.likePost(post, !post.viewerHasReacted) }) {
                val label = if (post.viewerHasReacted) R.string.user_content_liked_count else R.string.user_content_like_count
                Text(stringResource(label, post.reactionCount))
            }
            // Like the like button, this passes the negated bookmark flag, and the label follows
            // the current flag.
            TextButton(onClick = { actions.reactToPost(post, !post.viewerHasBookmarked) }) {
                Text(stringResource(if (post.viewerHasBookmarked) R.string.user_content_bookmarked else R.string.user_content_bookmark))
            }
        }
        Row {
            // This always passes true, and the button has no undo.
            TextButton(onClick = { actions.hidePost(post, true) }) { Text(stringResource(R.string.user_content_show_fewer)) }
            TextButton(onClick = { actions.sharePost(post, actions.interactionContext.source) }) { Text(stringResource(R.string.user_content_share)) }
            // Edit and delete appear only when the post's userID equals the signed-in user's id.
            if (post.userID == actions.userSession.currentUser.id) {
                // The own post's menu: Edit post opens the editor on it (PostActionTask kind 2).
                TextButton(onClick = PostActionTask(2, post, actions)) { Text(stringResource(R.string.edit_post)) }
                TextButton(onClick = { actions.deletePost(post) }) { Text(stringResource(R.string.user_content_delete_post)) }
            }
        }
    }
}
