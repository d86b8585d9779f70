/*
 * Wraps a writer's article feed as a profile tab labelled by a string resource, and hands that
 * same feed back as its paging source.
 */
package app.profile.feed

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.responses.SectionedArticlesResponse
import app.paging.PagingStateHolder

data class ArticlesTab(
    val data: WriterArticlesFeed
) : TypedSourceHolder(R.string.user_profile_feed_tab_articles) {
    override fun buildSource(): PagingStateHolder {
        return data
    }

    override fun toString(): String {
        return "Article(data=$data)"
    }
}
