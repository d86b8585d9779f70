/*
 * One feed row: an article with its shown comments and related users, identified by key.
 */
package app.social.feed

import ai.zalvilix.wire.models.Article

data class SocialFeedEntry(
        val key: String,
        val article: Article,
        val displayedComments: List<Any?>,
        val socialContextUsers: List<Any?>,
)
