/*
 * Shows a bottom-sheet menu of account actions whose entries depend on the current user session's
 * isInSocialMainGate flag. onViewReady hides the sheet host's title. Content builds a column in
 * which the phone-number entry appears only when the flag is true, and the contact-matching and
 * deactivation entries only when it is false. The red delete entry appears in every case, so a
 * null flag leaves delete as the sole option. The last three entries each start an activity from
 * an intent built with the fragment's context.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import components.ListItem
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.session2.UserSessionLookup
import app.devsettings.ui.AccountOptionsAction

class AccountOptionsSheet : WireComposeFragment() {
    override fun onViewReady() {
        findBottomSheetHostState()?.setTitleVisibility(View.GONE)
    }

    @Composable
    override fun Content() {
        Column {

            // The flag is compared with == true here and == false below, so null matches neither
            // branch. The session is looked up again for each check on every recomposition.
            if (UserSessionLookup.requireUserSession(this@AccountOptionsSheet).holder.isInSocialMainGate == true) {
                ListItem(
                    icon = R.drawable.phone,
                    text = R.string.save_profile_phone_number_account_option,
                    callback = { AccountOptionsAction(this@AccountOptionsSheet, 0).invoke("") }
                )
            }

            if (UserSessionLookup.requireUserSession(this@AccountOptionsSheet).holder.isInSocialMainGate == false) {
                ListItem(
                    icon = R.drawable.book,
                    text = R.string.contact_match_privacy,
                    callback = {
                        startActivity(ContactsSettingsActivity.createIntent(requireContext()))
                    },
                )

                ListItem(
                    icon = R.drawable.user_x,
                    text = R.string.deactivate_account,
                    callback = {
                        startActivity(DeactivateAccountActivity.createIntent(requireContext()))
                    },
                )
            }

            // Added outside both flag checks and tinted with the ios_system_red color resource.
            ListItem(
                icon = R.drawable.x_circle,
                text = R.string.delete_account,
                callback = {
                    startActivity(DeleteAccountActivity.createIntent(requireContext()))
                },
                textColor = colorResource(R.color.ios_system_red)
            )
        }
    }
}
