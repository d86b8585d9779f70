package app.reactions

import ai.zalvilix.wire.social.ReactersListFragment
import kotlinx.coroutines.CoroutineScope

/** Moves [fragment]'s pager to [page]. */
fun ReactionPageScroller(
    fragment: ReactersListFragment,
    page: Int
): suspend CoroutineScope.() -> Unit = {
    fragment.pagerState.m(page, 0.0F)
}
