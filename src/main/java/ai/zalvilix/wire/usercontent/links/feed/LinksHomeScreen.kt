package ai.zalvilix.wire.usercontent.links.feed

import ai.zalvilix.wire.models.UserContentPost
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.session2.UserSessionLookup

/** The links home: a tab per feed (titled by the feed) and the titles of the selected feed's posts. */
@Composable
fun LinksHomeScreen(fragment: LinksHomeFragment) {
    val feeds = fragment.feeds
    val selected = fragment.selectedTab.intValue
    // A tab requested through tabSelections (e.g. after a refresh) becomes the selected tab.
    LaunchedEffect(fragment) {
        for (tab in fragment.tabSelections) fragment.selectedTab.intValue = tab
    }
    Column {
        TabRow(selectedTabIndex = selected) {
            feeds.forEachIndexed { index, feed ->
                Tab(
                    selected = index == selected,
                    onClick = { fragment.selectedTab.intValue = index },
                    text = { Text(stringResource(feed.count)) },
                )
            }
        }
        val posts = UserSessionLookup.requireUserSession(fragment).holder.userPosts.stateStorage
        Column(Modifier.padding(16.dp)) {
            for (id in feeds[selected].feedData.getCurrentItems()) {
                (posts[id as String] as UserContentPost?)?.let { Text(it.title) }
            }
        }
    }
}
