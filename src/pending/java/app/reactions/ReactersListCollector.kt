package app.reactions

import ai.zalvilix.wire.social.ReactersListFragment
import androidx.compose.runtime.snapshotFlow
import `in`.n0
import `in`.p
import kotlinx.coroutines.CoroutineScope

/** Follows [fragment]'s current pager page and hands each page to [PageChangeHandler]. */
fun ReactersListCollector(fragment: ReactersListFragment): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { fragment.pagerState.j() }
        .n0(PageChangeHandler(fragment))
        .p()
}
