/*
 * Zero-argument callback that navigates from a profile bottom sheet using the sheet's navigator:
 * kind 0 goes to ProfileActions.profileAction for the user's id, and any other kind goes to
 * ProfileActions.followAction.
 */
package app.profile.feed

import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet
import app.callbacks3.createNavigator
import app.usercontent.ProfileActions

internal class ProfileActionHandler(
    private val sheet: ProfileBottomSheet,
    private val user: User?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        openProfile()
    }

    private fun openProfile() {
        createNavigator(sheet).apply {
            when (kind) {
                0 -> navigate(ProfileActions.profileAction(user!!.id))
                else -> navigate(ProfileActions.followAction(user!!.id))
            }
        }
    }

}
