/*
 * Returns either the entries or the cursor of an ArticleCommentFeedResponse, chosen by kind, so
 * one class supplies both selectors.
 */
package app.social.feed

import ai.zalvilix.wire.models.responses.ArticleCommentFeedResponse

class CommentFeedSelector(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1),
    (ArticleCommentFeedResponse) -> Any? {
    companion object {
        val ITEMS_SELECTOR = CommentFeedSelector(kind = 0)
        val CURSOR_SELECTOR = CommentFeedSelector(kind = 1)
    }

    override fun invoke(it: ArticleCommentFeedResponse) =
        when (this.kind) {
            // Only kind 0 yields entries; every other kind, not just 1, yields the cursor.
            0 -> it.entries
            else -> it.cursor
        }
}
