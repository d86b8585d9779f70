/*
 * Suspend block that animates a pager to one fixed page when launched; TabsContent creates one for
 * each tab click and passes it to scope.launch.
 */
package app.profile.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class PagerPageLoader(
    private val pager: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pager.animateScrollToPage(page)
    }
}
