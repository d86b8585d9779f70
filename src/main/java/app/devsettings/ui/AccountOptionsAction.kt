/*
 * Handles a choice made on the account options sheet, using a variant fixed at construction to
 * pick one of four actions. The String argument is not read. Each branch first pops the sheet's
 * navigator back stack to entry 0. It then pushes the create-account fragment in phone-only mode,
 * requests the contacts opt-out endpoint, shows a deactivate confirmation dialog, or starts the
 * delete-account activity.
 */
package app.devsettings.ui

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.responses.ContactsOptoutResponse
import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment
import ai.zalvilix.wire.profile.self.AccountOptionsSheet
import android.os.Bundle
import app.callbacks3.NoOpNavigatorAlt
import app.callbacks3.createNavigator
import app.executor.ApiClient
import app.network.HttpMethod
import app.session2.UserSessionLookup
import app.threads.avatar.WireCallback
import app.ui.wrappers.AccountCreationMode
import app.listeners.DismissListener as DialogClickListener
import app.account.UserActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ai.zalvilix.wire.profile.self.DeleteAccountActivity

class AccountOptionsAction(
    private val sheet: AccountOptionsSheet,
    private val variant: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (variant) {
            0 -> {
                // The back stack is popped (the sheet closes) before the new fragment is pushed, so
                // the create-account screen lands on the selected tab (TabMode).
                createNavigator(sheet).popBackStack(0, null)
                // A fresh navigator is created from the sheet after the pop rather than reusing
                // the one that popped.
                val navigator = createNavigator(sheet)
                val createAccountFragment = CreateAccountFragment()
                // Bundle(1) is sized for its single entry, the creation mode stored as a
                // Parcelable under arg_key_variant.
                createAccountFragment.arguments =
                    Bundle(1).apply {
                        putParcelable("arg_key_variant", AccountCreationMode.PHONE_ONLY)
                    }
                navigator.navigate(
                    createAccountFragment,
                    NoOpNavigatorAlt.INSTANCE,
                )
            }

            1 -> {
                val navigator2 = createNavigator(sheet)
                navigator2.popBackStack(0, null)
                // The activity and session are captured here so that the callback attached below
                // holds them when the response arrives.
                val activity = sheet.requireActivity()
                val requireUserSession = UserSessionLookup.requireUserSession(sheet)
                // Method, path and response class are all set on the builder before build(), so
                // the built request carries them; the response body is read as
                // ContactsOptoutResponse.
                val newRequest = ApiClient.newRequest(requireUserSession)
                newRequest.method = HttpMethod.GET
                newRequest.setPath("/user/contacts/optout")
                newRequest.responseClass = ContactsOptoutResponse::class.java
                val request = newRequest.build()
                // Only the fourth callback slot is filled, with a WireCallback holding the
                // activity and session; the first three are null.
                request.addCallbacks(
                    null,
                    null,
                    null,
                    WireCallback(
                        activity,
                        4,
                        requireUserSession,
                    ),
                )
                request.enqueue(null)
            }

            2 -> {
                val navigator3 = createNavigator(sheet)
                navigator3.popBackStack(0, null)
                val activity2 = sheet.requireActivity()
                val requireUserSession2 = UserSessionLookup.requireUserSession(sheet)
                // This flag picks the confirmation text: true gives the standard deactivate
                // message, false the no_social variant.
                val isInSocialMainGate = requireUserSession2.holder.isInSocialMainGate
                with(MaterialAlertDialogBuilder(activity2)) {
                    setTitle(R.string.are_you_sure)
                    setMessage(if (isInSocialMainGate) R.string.deactivate_account_confirmation_message else R.string.deactivate_account_confirmation_message_no_social)
                    // Cancel only gets a DismissListener, imported here as DialogClickListener;
                    // the session and activity go to the positive button's UserActionListener
                    // alone.
                    setNegativeButton(R.string.cancel, DialogClickListener(3))
                    setPositiveButton(R.string.deactivate_account_confirmation_button, UserActionListener(requireUserSession2, activity2, 1))
                    show()
                }
            }

            else -> {
                // Every other variant, including unexpected values, pops the back stack and hands
                // opens the delete-account screen, which asks before it deletes.
                val navigator4 = createNavigator(sheet)
                navigator4.popBackStack(0, null)
                val activity3 = sheet.requireActivity()
                // The intent is built from the activity itself, which then starts it.
                activity3.startActivity(DeleteAccountActivity.createIntent(activity3))
            }
        }
    }
}
