package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The article feedback sheet's body: the article's title, then "dislike" or "show fewer from the publisher" (both: not helpful, false), then the publisher's row ([onPublisher]). */
@Composable
fun ArticleFeedbackContent(article: Article, publisher: Publisher, onSubmit: (Boolean) -> Unit, onPublisher: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(article.title)
        TextButton(onClick = { onSubmit(false) }) { Text(stringResource(R.string.dislike)) }
        TextButton(onClick = { onSubmit(false) }) { Text(stringResource(R.string.show_fewer_from_publisher, publisher.title)) }
        TextButton(onClick = onPublisher) { Text(publisher.title) }
    }
}
