package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import app.lambdas2.WireApi
import app.session2.UserSessionLookup
import kotlinx.coroutines.CoroutineScope

/** Saves [articleId] for later, or removes it when [saved] is false, from [fragment]'s feed. */
class ArticleToggleTask(
    val fragment: FeedFragment,
    val articleId: String,
    val saved: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WireApi.setReadLater(
            UserSessionLookup.requireUserSession(fragment),
            articleId,
            fragment.source,
            saved,
            "FeedFragment",
        ).enqueue(fragment)
    }
}
