package ai.zalvilix.wire.login

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import app.callbacks3.createNavigator
import permissions.ContactsPermission
import support.ContactsUpsellContent

class ContactsNetworkUpsellNuxFragment : WireComposeFragment() {
	private val contactsPermission = ContactsPermission(this, "nux_step_contacts", ::onContactsPermissionChanged)
	@Composable
	override fun Content() {
		ContactsUpsellContent(
			isEnabled = contactsPermission.state.value,
			onCheckedChange = {
				contactsPermission.onCheckedChange(it)
			},
			onPrivacyPolicy = {
				contactsPermission.onPrivacyPolicy()
			}
		)
	}

	override fun onResume() {
		super.onResume()
		// Complete a pending request if the permission has been granted in the meantime
		if (contactsPermission.isPending) {
			val context = contactsPermission.fragment.requireContext()
			// Only an actual READ_CONTACTS grant completes the pending request. If the permission
			// is still denied, nothing happens here.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
				contactsPermission.onPermissionGranted()
			}
		}
	}

	/** Sharing turned on: the contacts step's list (ContactsInNuxFragment) uploads the address book and shows the matches. */
	private fun onContactsPermissionChanged(isEnabled: Boolean) {
		if (isEnabled) createNavigator(this).navigate(ContactsInNuxFragment())
	}
}
