/*
 * Pairs an article with its publisher for the related articles list.
 */
package app.feed5

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher

data class RelatedArticle(
    val article: Article,
    val publisher: Publisher,
)
