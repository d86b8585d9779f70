/*
 * Collects host visibility on the observer with the config store and the fixed argument 0.9f,
 * suspending for as long as that call does.
 */
package app.devsettings.ui

import app.viewtracking.ComponentVisibilityObserver
import config.ConfigStore

class RefreshSuspendLambda(
    private val syncRepository: ComponentVisibilityObserver,
    private val refreshConfig: ConfigStore,
) {
    suspend fun invokeSuspend() {
        syncRepository.collectHostVisibility(refreshConfig, 0.9f)
    }
}
