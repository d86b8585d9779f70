/*
 * Suspends while the repository loads the profile for the stored integer id.
 */
package app.devsettings.ui

import layout.ProfileRepository

class SuspendCallLambda(
    private val repository: ProfileRepository,
    private val id: Int,
) {
    suspend fun invokeSuspend() {
        repository.loadProfile(id)
    }
}
