/*
 * Builds the posts list from posts already held in the fragment's session model holder, without
 * making a request. The fragment's params decide the content: for a user, that user's posts sorted
 * newest first; for a single post, that post alone. Tapping a row in the user list pushes a new
 * PostsFragment for that one post as a bottom sheet.
 */
package ai.zalvilix.wire.profile

import ai.zalvilix.wire.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import sessions.FragmentSessions

/**
 * The posts of a [PostsFragment]: a user's posts newest first (a tap opens one), or the one post.
 */
@Composable
fun PostsListContent(fragment: PostsFragment, listState: LazyListState) {
    val session = FragmentSessions.sessionFor(fragment)
    val posts = when (val params = fragment.params) {
        is PostsFragment.ForUser -> session.modelHolder.posts.values.filter { it.user.id == params.userId }.sortedByDescending { it.createdAt }
        is PostsFragment.ForSinglePost -> listOfNotNull(session.modelHolder.posts[params.postId])
    }
    LazyColumn(Modifier.fillMaxSize(), listState) {
        // The empty message waits for hasLoaded, so it does not appear before the first load. It
        // also appears for a single post that is missing from the holder.
        if (posts.isEmpty() && fragment.hasLoaded.value) {
            item { Text(stringResource(R.string.no_posts), Modifier.padding(16.dp), colorResource(R.color.secondary_gray)) }
        }
        items(posts, key = { it.id }) { post ->
            Column(Modifier.fillMaxWidth().clickable(enabled = fragment.params is PostsFragment.ForUser) {
                createNavigator(fragment).push(PostsFragment.newInstance(PostsFragment.ForSinglePost(post.id)), BottomSheetArgs(true))
            }.padding(16.dp)) {
                Text(post.text)
                Text(post.article.title, color = colorResource(R.color.secondary_gray))
            }
        }
    }
}
