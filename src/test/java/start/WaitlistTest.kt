/*
 * Puts the number on the waitlist through Sign in and the phone step. Each test's block then runs
 * on the waitlist screen, and the driver is closed afterwards. The tests change the server's store
 * and call leaveAndReturn so that the screen checks again. Admitting waitlist entry w1 leads to
 * the code step and onboarding. Removing every phone request sends the user back to the phone
 * step.
 */
package start

import ai.zalvilix.wire.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The waitlist: a waitlisted number waits on its screen until the server admits it. */
@RunWith(RobolectricTestRunner::class)
class WaitlistTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val number = "+16505550221"

    private fun onWaitlist(block: (AppDriver) -> Unit) {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.click("Sign in")
            app.type(number)
            app.click(app.context.getString(R.string.nux_phone_button))
            // Every block starts with the waitlist title shown, so the server must treat this
            // number as waitlisted.
            assertTrue(app.waitFor(app.context.getString(R.string.nux_waitlist_title)))
            block(app)
        } finally { app.close() }
    }

    @Test
    fun anAdmittedNumberMovesOnToItsCodeAndTheOnboarding() = onWaitlist { app ->
        assertNull(app.codeFromLog(number))
        // While w1 is unadmitted there is no code, and one leave and return must keep the waitlist
        // title.
        app.leaveAndReturn()
        assertTrue(app.texts().contains(app.context.getString(R.string.nux_waitlist_title)))
        // Changes the stored row in place; the next return is what lets the screen see it.
        app.server.store.get("waitlist", "w1")!!["admitted"] = true
        app.leaveAndReturn()
        app.settle(10000) { app.codeFromLog(number) != null && app.texts().any { it.contains("Enter the code") } }
        app.type(app.codeFromLog(number)!!)
        app.click(app.context.getString(R.string.generic_continue))
        assertTrue(app.waitFor(app.context.getString(R.string.nux_tos_accept_button)))
        // The test requires that no refresh_token is in the phone_and_token preferences, even once
        // onboarding's terms step shows.
        assertNull(app.context.getSharedPreferences("phone_and_token", 0).getString("refresh_token", null))
    }

    @Test
    fun anUnknownPhoneTokenGoesBackToThePhoneStep() = onWaitlist { app ->
        app.server.store.all("phone_requests").forEach { app.server.store.remove("phone_requests", it["id"].toString()) }
        // With all phone_requests rows removed, the return is expected to land on the phone step.
        app.leaveAndReturn()
        assertTrue(app.waitFor(app.context.getString(R.string.nux_phone_instructions)))
    }
}
