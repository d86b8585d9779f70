/*
 * Fills the t4.y_2 items scope with at most one full-span top item, followed by the feed's posts
 * and an optional loading footer. The top item is picked in order: the placeholder when
 * showEmptyState is set, else header content when headerItems holds a non-empty list, else a
 * challenge block while loadState exists and is not finished.
 */
package app.feed4

import ai.zalvilix.wire.models.PostChallenge
import app.feed.FeedItemContent
import h5.q3_2
import kotlin.Unit
import app.lambdas2.ArticleListMapper
import app.feed3.NuxTrayItemsLambda
import app.feed3.SettingsScreenContent
import session.ReactionType
import ui.FeedContext

class StaggeredFeedContent(
    val showEmptyState: Boolean,
    val loadState: PaginatedList?,
    val feedState: PagingStateHolder,
    val headerItems: q3_2,
    val feedContext: FeedContext,
    val spacing: Float,
    val challenge: PostChallenge,
    val handlers: PostActionHandler,
    val isLoading: Boolean,
    val overlayState: ReactionType
) : dl.m_2(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val items = p1 as t4.y_2
        val key: Int = 1
        val showEmptyState = this.showEmptyState
        val fullSpan = t4.k0_2.a
        if (showEmptyState) {
            s5.m_2.h(items, key, fullSpan, FeedComposables.placeholder, 1)
        } else {
            val headerItems = this.headerItems
            if (!(headerItems.value as List<*>).isEmpty()) {
                s5.m_2.h(items, key, fullSpan, t1.f_2.i1(FeedItemContent(this.feedContext, this.spacing, headerItems), true, 1851906990), 1)
            } else {
                val loadState = this.loadState
                // A null loadState, or one whose finished flag is true, adds no top item.
                if (loadState != null && !(loadState.finished.value as Boolean)) {
                    s5.m_2.h(
                        items,
                        key,
                        fullSpan,
                        t1.f_2.i1(SettingsScreenContent(this.challenge, this.loadState, this.handlers, this.feedContext, 12), true, -563533683),
                        1
                    )
                }
            }
        }
        val feedState = this.feedState
        val list = feedState.items()
        val itemKey = FeedItemKey.INSTANCE
        val holder = this.feedState
        val isLoading = this.isLoading
        val handlers = this.handlers
        val overlayState = this.overlayState
        val size = list.size
        // The list is read once, and size, GridItemSpec and ArticleListMapper all use that same
        // list, so the count and the per-item lookups agree.
        val itemSpec = GridItemSpec(0, list, itemKey)
        val mapper = ArticleListMapper(17, list)
        val itemContent = t1.f_2.i1(NuxTrayItemsLambda(list, holder, isLoading, handlers, overlayState), true, -886456479)
        val gridScope = items as t4.g_2
        gridScope.Y0(size, itemSpec, mapper, null, itemContent)
        // The footer is added after the posts so it follows the last item, and it is given no key.
        if (feedState.isLoadingMore()) {
            s5.m_2.h(gridScope, null, null, FeedComposables.loadingFooter, 7)
        }
        return Unit
    }
}
