package stats

import ai.zalvilix.wire.models.CategoryEntry
import ai.zalvilix.wire.models.PublisherEntry
import ai.zalvilix.wire.models.TopicCluster
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The topics the user read, most read first: the title and its article count; a tap opens the topic. */
@Composable
fun TopicStatsContent(topics: List<TopicCluster>, onTopicClick: (TopicCluster) -> Unit, scrollState: ScrollState) {
    Column(Modifier.verticalScroll(scrollState)) {
        topics.forEach { StatRow(it.title, it.articleIDs.size.toLong()) { onTopicClick(it) } }
    }
}

/** The publishers the user read, most read first, with their read counts; a tap opens the publisher. */
@Composable
fun PublisherStatsContent(users: List<PublisherEntry>, onAction: (PublisherEntry) -> Unit) {
    LazyColumn { items(users) { StatRow(it.publisher.title, it.reads) { onAction(it) } } }
}

/** The categories the user read, most read first, with their read counts; a tap opens the category. */
@Composable
fun CategoryStatsContent(categories: List<CategoryEntry>, onAction: (CategoryEntry) -> Unit) {
    LazyColumn { items(categories) { StatRow(it.category.name, it.reads) { onAction(it) } } }
}

@Composable
private fun StatRow(title: String, reads: Long, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(16.dp)) {
        Text(title)
        Text(reads.toString())
    }
}
