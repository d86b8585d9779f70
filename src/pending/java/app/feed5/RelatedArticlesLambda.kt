/*
 * Produces zero-argument callbacks over a ResponseHandler. Kinds 0 and 1 call refresh, and kind 2
 * reads the handler's group from the session store. Any other kind turns the current group state
 * into a screen state by joining each related article ID with its stored article and that
 * article's publisher.
 */
package app.feed5

import ai.zalvilix.wire.models.ArticleGroup
import kotlin.jvm.internal.Lambda

// Function0 lambdas for the related articles screen:
//   [0], [1] refresh
//   [2] article group lookup by id
//   [else] screen state built from the group's related articles
class RelatedArticlesLambda(
    val st: ResponseHandler,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0, 1 -> {
                st.refresh()
                return Unit
            }
            2 -> {
                // Returns null when the store holds no group under groupId.
                return st.userSession.store.articleGroups.items[st.groupId] as ArticleGroup?
            }
            else -> {
                // article resolution
                val group = st.groupState.value
                if (group == null) {
                    val loading = st.loadingState.value
                    return if (loading) ResponseHandler.ErrorState else ResponseHandler.InitialState
                }
                val articleIDs = group.relatedArticleIDs
                val result = ArrayList<RelatedArticle>()
                for (articleId in articleIDs) {
                    val article = st.userSession.store.articles.items[articleId]
                    // An ID is dropped when its article is missing or the article's publisher is
                    // missing. For IDs [a, b, c], with b absent and c's publisher absent, the
                    // result is [a]; order follows the IDs, and a repeated ID yields a repeated
                    // entry.
                    val relatedArticle = if (article == null) {
                        null
                    } else {
                        val publisher = st.userSession.store.publishers.items[article.publisherId]
                        if (publisher == null) {
                            null
                        } else {
                            RelatedArticle(article, publisher)
                        }
                    }
                    if (relatedArticle != null) {
                        result.add(relatedArticle)
                    }
                }
                // An empty ID list still yields Loaded, with an empty article list.
                return ResponseHandler.Loaded(group, result)
            }
        }
    }
}
