package ai.zalvilix.wire.login

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ai.zalvilix.wire.models.responses.UserListResponse
import app.executor.ApiClient
import app.network.HttpMethod
import app.nux2.NuxNavigator
import app.session2.requireUserSession
import contacts.ContactsFetchTask
import kotlinx.coroutines.launch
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

	/** Sharing turned on: the address book is uploaded for matching, then the step is finished. */
	private fun onContactsPermissionChanged(isEnabled: Boolean) {
		if (!isEnabled) return
		lifecycleScope.launch {
			ContactsFetchTask(requireActivity()) { contacts ->
				val session = requireUserSession()
				val request = ApiClient.newRequest(session).apply {
					method = HttpMethod.POST
					path("/contacts/upload")
					setBody(mapOf("contacts" to contacts.map {
						mapOf("given_name" to (it.givenName ?: it.displayName), "family_name" to it.familyName, "phone_numbers" to listOf(it.phoneNumber))
					}))
					responseClass = UserListResponse::class.java
				}.build()
				request.addCallbacks(onFinish = { NuxNavigator(session).completeStep(this@ContactsNetworkUpsellNuxFragment) })
				request.enqueue(this@ContactsNetworkUpsellNuxFragment)
			}(this)
		}
	}
}
