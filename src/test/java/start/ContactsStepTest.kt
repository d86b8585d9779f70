/*
 * A Robolectric test that turns on the onboarding's contacts step through the server store, signs
 * a new number through the first steps, and taps the sharing toggle. It then answers the
 * permission request that Robolectric recorded with a denial. Last, it checks three things: the
 * toggle is off, the find-friends text still shows, and the stored user has no contact numbers.
 */
package start

import ai.zalvilix.wire.R
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts step of the onboarding: what happens when the permission is refused. */
@RunWith(RobolectricTestRunner::class)
class ContactsStepTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aRefusedPermissionLeavesSharingOffAndUploadsNothing() {
        val app = AppDriver(compose)
        try {
            // The experiment's params become one bool entry keyed contacts, and this must happen
            // before passFirstSteps reads them.
            app.server.store.get("experiments", "nux_optional_steps")!!["params"] = listOf(mapOf("key" to "contacts", "bool_value" to true))
            app.passFirstSteps("+16505550224")
            val s = { id: Int -> app.context.getString(id) }
            assertTrue(app.waitFor(s(R.string.find_friends)))

            compose.onNode(isToggleable()).performClick()
            val activity = app.current()
            // Robolectric records the request but shows no dialog, so the test takes the request
            // code and permissions from the shadow.
            val asked = shadowOf(activity).lastRequestedPermission!!
            assertTrue(Manifest.permission.READ_CONTACTS in asked.requestedPermissions)
            // One PERMISSION_DENIED entry is sent back for the recorded request, as if the user
            // refused.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            app.settle(1000)
            compose.onNode(isToggleable()).assertIsOff()
            assertTrue(s(R.string.find_friends) in app.texts())
            // single fails if zero or several users have this number.
            assertNull(app.server.store.all("users").single { it["phone_number"] == "+16505550224" }["contact_numbers"])
        } finally {
            app.close()
        }
    }
}
