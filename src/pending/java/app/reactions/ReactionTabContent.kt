package app.reactions

import ai.zalvilix.wire.social.ReactersListFragment
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/** The content of [fragment]: its list of reacters. */
fun ReactersListContent(fragment: ReactersListFragment): @Composable () -> Unit = {
    fragment.ReactersList()
}

/** One tab per reaction of [fragment]; tapping a tab moves the pager to that reaction's page. */
fun ReactionTabContent(
    fragment: ReactersListFragment
): @Composable () -> Unit = {
    val scope = rememberCoroutineScope()
    fragment.reactionsList.forEachIndexed { index, reaction ->
        val selected = fragment.pagerState.j() == index
        // A tab is selected when `pagerState.j()` equals its index, and its click scrolls to that
        // same index, so tab order must match page order.
        Tab(
            selected = selected,
            onClick = { scope.launch(block = ReactionPageScroller(fragment, index)) },
            unselectedContentColor = LocalContentColor.current,
            content = ReactionTabItem(reaction, selected)
        )
    }
}
