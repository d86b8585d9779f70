/*
 * Loads the first page of the profile feed and then the invites feed, one after the other, inside
 * a coroutine. Both lazy values must hold UserPostFeedModel instances, or the casts throw.
 */
package app.devsettings.ui

import ai.zalvilix.wire.profile.self.NeoProfileFragment
import app.paging.PagingStateHolder
import app.feed4.UserPostFeedModel

class NeoProfileLoadJob(
    private val fragment: NeoProfileFragment,
) {
    suspend fun run() {
        val profile: PagingStateHolder = fragment.profileLazy.value as UserPostFeedModel
        profile.loadInitialPage()
        val invites: PagingStateHolder = fragment.invitesLazy.value as UserPostFeedModel
        invites.loadInitialPage()
    }
}
