/*
 * Suspend callable that, each time it runs, asks the held repository to load its initial page.
 */
package app.devsettings.ui

import app.profile.feed.UserCommentsPager as UserCommentsSource
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda2(
    val repository: UserCommentsSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadInitialPage()
    }
}
