package contacts

import ai.zalvilix.wire.feed.FeedFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.reading.ui.obtainStateHolder
import session.userSession

/** Asks for READ_CONTACTS on behalf of [fragment] (built while the fragment is created) and logs the answer; a grant reloads a feed host. */
class ContactsPermissionHelper(val fragment: Fragment) {
    val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            fragment.userSession().obtainStateHolder().sendEvent(
                mapOf("source" to "deep_link.connect_contacts_no_ui"),
                if (granted) "contact_permission_result.granted" else "contact_permission_result.denied",
            )
            if (granted) onPermissionGranted()
        }

    /** Contacts can be read now: a feed host reloads so that sections built from contacts can show. */
    fun onPermissionGranted() {
        (fragment as? FeedFragment)?.refresh()
    }
}
