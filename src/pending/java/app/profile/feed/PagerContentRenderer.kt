/*
 * Draws one page of a horizontal pager for either of two page models. A private constructor stores
 * a kind tag plus untyped items, options and extra slots. The public constructors set kind 0 for a
 * list of TypedSourceHolder tabs, with a Modifier and CommentActions, or kind 1 for an array of
 * PageItem, with an ExpandState and a Navigator. renderPage casts the slots back according to kind
 * and picks a composable by the type of the item at the page index.
 */
package app.profile.feed

import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.SourceMapping
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.feed3.FragmentCallback
import app.devsettings.ui.CommentsTabItem
import app.devsettings.ui.LinksTabItem
import app.devsettings.ui.NavigatorCallback
import app.devsettings.ui.PageItem
import app.devsettings.ui.ReadLaterTab
import app.devsettings.ui.SavesTabItem
import app.devsettings.ui.SessionCallback
import app.article.ArticleOpener
import kotlinx.coroutines.CoroutineScope
import l4.ExpandState
import app.invites2.ScopedAction
import app.ui2.FeedItemPager
import app.nux2.ArticleOpenCallback
import app.callbacks3.Navigator
import app.session2.AppState
import app.enums.SourceScreen
import app.comments.CommentActions
import app.article2.e0_2
import app.executor.FeedItemList
import app.feed.sections.ReadLaterPrompt

/**
 * The slots are typed Any so that both page models can share one class. kind is the only record of
 * the types they hold, so any new constructor must pass a kind whose casts in renderPage match
 * what it stores.
 */
internal class PagerContentRenderer private constructor(
    private val kind: Int,
    private val items: Any,
    private val options: Any,
    private val state: AppState,
    private val extra: Any,
    private val action: ArticleOpener,
    private val fragment: WireFragment,
    private val scope: CoroutineScope,
) {
    /**
     * Kind 0: tabs fill items, modifier fills options and commentActions fills extra.
     */
    constructor(
        tabs: List<TypedSourceHolder>,
        modifier: Modifier,
        state: AppState,
        commentActions: CommentActions,
        action: ArticleOpener,
        fragment: WireFragment,
        scope: CoroutineScope,
    ) : this(0, tabs, modifier, state, commentActions, action, fragment, scope)

    /**
     * Kind 1: pages, expandState and navigator fill items, options and extra, so the navigator
     * sits in the slot where kind 0 keeps CommentActions.
     */
    constructor(
        pages: Array<PageItem>,
        expandState: ExpandState,
        state: AppState,
        action: ArticleOpener,
        navigator: Navigator,
        fragment: WireFragment,
        scope: CoroutineScope,
    ) : this(1, pages, expandState, state, navigator, action, fragment, scope)

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderPage(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // page comes from the pager and must be a valid index into items; an item type with no
        // branch renders nothing.
        when (kind) {
            0 -> {
                val modifier = options as Modifier
                val commentActions = extra as CommentActions

                when (val tab = (items as List<TypedSourceHolder>)[page]) {
                    is ArticlesTab -> {
                        FeedItemPager(
                            tab.feed,
                            ArticleOpenCallback(action, 10, fragment),
                            FragmentCallback(fragment, 5),
                            modifier,
                        )
                    }

                    is CommentsTab -> {
                        // The second argument is true when the tab's user is the signed-in user,
                        // compared by userId.
                        e0_2.J(
                            tab.data.user.value,
                            tab.data.user.value.userId == state.session.currentUser.userId,
                            tab.data,
                            commentActions,
                            ScopedAction(scope, 15, tab),
                            FragmentCallback(fragment, 6),
                            modifier,
                        )
                    }

                    else -> Unit
                }
            }

            else -> {
                val expandState = options as ExpandState
                val navigator = extra as Navigator

                when (val tab = (items as Array<PageItem>)[page]) {
                    is LinksTabItem -> {
                        // Links and saves pages render the same list, passing the negation of the
                        // expand state.
                        FeedItemList(tab.feedData, !expandState.isExpanded())
                    }

                    is SavesTabItem -> {
                        FeedItemList(tab.feedData, !expandState.isExpanded())
                    }

                    is ReadLaterTab -> {
                        ReadLaterPrompt(ArticleOpenCallback(action, 12, navigator), false)
                    }

                    is CommentsTabItem -> {
                        // Rebuilt only when the page item changes
                        val commentActions = remember(tab) {
                            // This path builds its own CommentActions from the fragment's
                            // lifecycle scope and context, while kind 0 receives a shared one from
                            // its caller. requireContext throws if the fragment is not attached.
                            CommentActions(
                                fragment.lifecycleScope,
                                state,
                                fragment.requireContext(),
                                navigator,
                                SourceMapping(SourceScreen.COMMENT_THREAD),
                                SessionCallback(state, fragment, 1),
                                FragmentCallback(fragment, 11),
                                FragmentCallback(fragment, 12),
                            )
                        }
                        val feed = tab.commentFeedData
                        // Keyed on the feed object, so the first page loads when this page enters
                        // composition and loads again only if the tab's feed instance changes;
                        // recomposition alone does not reload it.
                        LaunchedEffect(feed) {
                            feed.loadInitialPage()
                        }
                        // Uses the same ownership check as kind 0, but fills the whole page and
                        // passes a navigator callback instead of a fragment callback.
                        e0_2.J(
                            feed.user.value,
                            feed.user.value.userId == state.session.currentUser.userId,
                            feed,
                            commentActions,
                            ScopedAction(scope, 19, feed),
                            NavigatorCallback(navigator, 1),
                            Modifier.fillMaxSize(),
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
