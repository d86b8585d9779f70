package app.executor

import ai.zalvilix.wire.usercontent.links.feed.feedPosts
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed4.UserPostFeedModel

/** A profile tab's post feed (Links, Saves): one title row per post in feed order; [userScrollEnabled] lets the list scroll. */
@Composable
fun FeedItemList(feed: UserPostFeedModel, userScrollEnabled: Boolean) {
    LazyColumn(state = feed.listState, userScrollEnabled = userScrollEnabled) {
        items(feedPosts(feed)) { post -> Text(post.title, Modifier.padding(16.dp)) }
    }
}
