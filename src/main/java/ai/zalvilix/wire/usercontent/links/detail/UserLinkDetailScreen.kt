package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The post detail screen: the post's title and text from [topBarState]; nothing while the post is not loaded. */
@Composable
fun UserLinkDetailScreen(topBarState: State<Any?>, bottomBarState: State<Any?>) {
    val post = topBarState.value as UserContentPost? ?: return
    Column(Modifier.padding(16.dp)) {
        Text(post.title)
        Text(post.text.text)
        post.url?.let { Text(it) }
    }
}
