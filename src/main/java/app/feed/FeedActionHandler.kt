package app.feed

import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.analytics.analyticsFor
import app.session2.UserSessionLookup
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind decides how target is cast and what emit does with each value. A target of the wrong type for
 * its kind fails with ClassCastException.
 */
class FeedActionHandler(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val text = value as String

                val fragment = target as ArticleCommentsFragment
                val events = analyticsFor(UserSessionLookup.requireUserSession(fragment))
                val eventName = "${fragment.getTitle()}.comment_text_changed"

                // Only the text's length is sent, never the text itself.
                events.sendEvent(mapOf("text_length" to text.length), eventName)
            }
        }
    }
}
