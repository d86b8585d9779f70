package app.feed5

import ai.zalvilix.wire.models.SelfProfile
import ai.zalvilix.wire.profile.self.NeoProfileFragment
import app.callbacks3.BottomSheetArgs
import app.callbacks3.createNavigator
import app.wire.util.WireUtils.Companion.newInvitesFragment
import invites.InviteVariant

/**
 * Click action of NeoProfileFragment's header buttons, chosen by [kind] (written from its one
 * caller, ContentLambda2 kind 15): kind 18, the right button, opens the invite-friends sheet.
 */
class ProfileHeaderAction(
    val profile: SelfProfile,
    val kind: Int,
    val fragment: NeoProfileFragment,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> createNavigator(fragment).push(
                newInvitesFragment(InviteVariant.INVITE_FRIENDS, "profile", profile.id),
                BottomSheetArgs(false),
            )
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
