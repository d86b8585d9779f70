/*
 * Acts as a no-argument callback on the edit-profile screen, with the action fixed at
 * construction. Action 0 asks the user to confirm account deactivation, and 1 passes the activity
 * and the session to another routine. Action 2 leaves the screen, 3 collapses the enclosing bottom
 * sheet, and any other value expands it.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.profile.self.EditProfileFragment
import app.account.UserActionListener
import app.callbacks3.BottomSheetHostState
import app.callbacks3.createNavigator
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import feed.locationpicker.DialogClickListener
import app.session2.UserSessionLookup
import app.ui2.findBottomSheetHostState

class EditProfileActionLambda(
    private val fragment: EditProfileFragment,
    private val action: Int,
) : () -> Unit {

    private fun runAction() {
        when (action) {
            0 -> {
                // Ask for confirmation before deactivating the account
                val activity = fragment.requireActivity()
                val userSession = UserSessionLookup.requireUserSession(fragment)
                // The session holder's isInSocialMainGate flag picks which confirmation message
                // the dialog shows.
                val inSocialMainGate = userSession.holder.isInSocialMainGate
                val builder = AlertDialogBuilder(activity)
                builder.setTitle(R.string.are_you_sure)
                builder.setMessage(
                    if (inSocialMainGate) R.string.deactivate_account_confirmation_message
                    else R.string.deactivate_account_confirmation_message_no_social
                )
                // Only the positive button acts on the account, through a listener built from the
                // session and the activity; cancel gets its own dialog listener.
                builder.setNegativeButton(R.string.cancel, DialogClickListener(3))
                builder.setPositiveButton(
                    R.string.deactivate_account_confirmation_button,
                    UserActionListener(userSession, activity, 1)
                )
                // Showing the dialog is the whole effect of this branch; any deactivation happens
                // later, only if the positive button is pressed.
                builder.show()
            }
            1 -> {
                val activity = fragment.requireActivity()
                io.ktor.utils.io.o_2.f1(activity, UserSessionLookup.requireUserSession(fragment))
            }
            2 -> createNavigator(fragment).popBackStack(0, null)
            3 -> {
                // Both bottom sheet branches do nothing when no host state is found for the
                // fragment.
                val sheet: BottomSheetHostState? = findBottomSheetHostState(fragment)
                sheet?.setExpanded(false)
            }
            else -> {
                val sheet: BottomSheetHostState? = findBottomSheetHostState(fragment)
                sheet?.setExpanded(true)
            }
        }
    }

    override fun invoke() {
        runAction()
    }
}
