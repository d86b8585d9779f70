package ai.zalvilix.wire.feed

import ai.zalvilix.wire.models.SourceMapping
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.callbacks3.stateHolder
import app.enums.FeedType
import app.factory.newArticleFragment
import app.feed.sections.ReadLaterArticleItem
import app.lambdas2.WireApi
import app.session2.LocalUserSessionLookup
import app.session2.UserSession

/** The drawable [image] drawn at [size] × [size]. */
@Composable
fun ActionIconImage(image: Int, size: Dp, contentDescription: String?) {
    Image(painterResource(image), contentDescription, Modifier.size(size))
}

/** One row of [ReadLaterSheet]: the saved article's title; a tap opens the article. */
@Composable
fun ReadLaterArticle(articleId: String) {
    val navigator = stateHolder.current
    ReadLaterArticleItem(articleId, true, { navigator.navigate(newArticleFragment(it, SourceMapping(FeedType.FEED_READING_LIST))) }, LocalUserSessionLookup.current)
}

/**
 * Takes every article off the read-later list on the server, as the sheet's single removal does (with
 * [olderThanADay] only those whose last interaction, the save or a later read, is more than a day old).
 */
fun UserSession.clearArticlesToReadLater(olderThanADay: Boolean) {
    val dayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
    for (articleId in holder.articleIdsToReadLater.toList()) {
        val interactedAt = holder.articles[articleId]?.interactedAt
        if (olderThanADay && (interactedAt == null || interactedAt.time > dayAgo)) continue
        WireApi.setReadLater(this, articleId, SourceMapping(FeedType.FEED_READING_LIST), false, "ReadLaterSheet").enqueue(null)
    }
}
