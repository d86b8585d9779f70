/*
 * Acts as a callback for the profile screen, and the index fixed at construction picks the result.
 * Index 0 returns a new cleanup task for the fragment, 1 shows a profile-load error toast, and any
 * other index stores invitable contacts from a profile response.
 */
package app.devsettings.ui

import ai.zalvilix.wire.models.responses.ProfileResponse
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import ai.zalvilix.wire.R
import app.feed3.DisposableCleanupTask
import app.ui3.showFragmentResourceToast

class NeoProfileLambda(
    private val fragment: NeoProfileFragment,
    private val index: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (index) {
            0 -> DisposableCleanupTask(4, fragment)
            1 -> {
                showFragmentResourceToast(fragment, R.string.error_loading_profile, -1)
                Unit
            }
            else -> {
                val response = p1 as ProfileResponse
                val invitableContacts = response.invitableContacts
                // Only the response's invitable contacts list, not the whole response, becomes the
                // fragment's profileSnapshot value.
                fragment.profileSnapshot.value = invitableContacts
                Unit
            }
        }
    }
}
