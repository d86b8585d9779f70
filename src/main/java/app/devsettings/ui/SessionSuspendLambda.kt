/*
 * Starts the initial page load only when neither a refresh nor an initial load is already running.
 */
package app.devsettings.ui

import app.paging.PagingStateHolder

class SessionSuspendLambda(private val sessionManager: PagingStateHolder) {
    suspend fun invokeSuspend() {
        if (!sessionManager.isRefreshing.value && !sessionManager.isInitialLoading.value) {
            sessionManager.loadInitialPage()
        }
    }
}
