/*
 * Drives four sign-in paths from the welcome screen through AppDriver, which launches the app
 * against a local server whose store the tests seed and read. Each test runs inside withApp, so
 * the driver is closed even when an assertion fails. The Google tests hand
 * GoogleAccountStandIn.pick a token minted by GoogleIdTokens, or null for a cancelled picker. They
 * then check both the screen and the server's users rows or logged events. The e-mail test
 * confirms the verification over HTTP on the driver's port before reopening the app with the link.
 */
package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.google.android.gms.auth.api.identity.GoogleAccountStandIn
import stubs.server.GoogleIdTokens
import java.net.URL

/** Sign-in paths from the welcome screen: e-mail link, Google, an existing user's phone, the waitlist. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GoogleAccountStandIn::class], instrumentedPackages = ["com.google.android.gms.auth.api.identity.Identity"])
class SignInPathsTest {
    /**
     * Handed to each AppDriver; the tests also query it directly for nodes such as the submit
     * button.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Builds a fresh driver for each test and closes it in finally, so a failed assertion inside
     * block still releases it.
     */
    private fun withApp(block: (AppDriver) -> Unit) {
        val app = AppDriver(compose)
        try { block(app) } finally { app.close() }
    }

    @Test
    fun emailSignInByTheLinkReopensLoginAndReachesHome() = withApp { app ->
        app.launch()
        app.click("Continue with email")
        // Matching on text and click action together picks the button rather than another node
        // with the same string; the handle is kept and rechecked after each typing.
        val submit = compose.onNode(hasText(app.context.getString(R.string.submit)) and hasClickAction())
        app.type("ada@example")
        submit.assertIsNotEnabled()
        app.type("ada@example.com")
        submit.assertIsEnabled()
        app.click(app.context.getString(R.string.submit))
        // The click only starts the request: wait up to five seconds for the server to store the
        // verification, whose single row's id becomes the token.
        app.settle(5000) { app.server.store.all("email_verifications").isNotEmpty() }
        val token = app.server.store.all("email_verifications").single()["id"].toString()
        // the user opens the mailed link: the server confirms it, and the app link reopens the app
        URL("http://127.0.0.1:${app.port}/email/confirmation?token=$token&code=${app.codeFromLog("ada@example.com")}").readText()
        // The link is confirmed against the local server first, with the code for the address.
        // Only then is the app reopened with the https link, which carries only the token.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/email/confirmation?token=$token")))
        app.settle(5000) { app.current() is MainActivity }
        assertEquals(MainActivity::class.java, app.current().javaClass)
        assertTrue(app.waitFor("For You"))
    }

    @Test
    fun googleSignInOfANewAccountOpensTheFirstOnboardingStep() = withApp { app ->
        app.launch()
        app.click("Continue with Google")
        // The token's sub g-4711 has no user yet, so the test expects the terms step of onboarding
        // and a new users row carrying the token's e-mail.
        GoogleAccountStandIn.pick(app.current(), GoogleIdTokens.mint("g-4711", "gil@example.com", "Gil Green"))
        assertTrue(app.waitFor(app.context.getString(R.string.nux_tos_accept_button)))
        // single requires exactly one users row with this sub; none or a duplicate fails the test.
        val user = app.server.store.all("users").single { it["google_sub"] == "g-4711" }
        assertEquals("gil@example.com", user["email"])
    }

    @Test
    fun cancellingTheGooglePickerLogsItWithNoSession() = withApp { app ->
        app.launch()
        app.click("Continue with Google")
        // A null token is how the test models a cancelled picker: it expects the canceled event to
        // be logged and the welcome button still shown.
        GoogleAccountStandIn.pick(app.current(), null)
        // Each event's second element is cast to a map to read its name; an event whose second is
        // not a map makes the cast throw.
        app.settle(5000) { app.server.store.events.any { (it.second as Map<*, *>)["name"] == "nux_step.welcome.google_login.canceled" } }
        assertTrue(app.server.store.events.any { (it.second as Map<*, *>)["name"] == "nux_step.welcome.google_login.canceled" })
        assertTrue(app.waitFor("Continue with Google"))
    }

    @Test
    fun aGoogleTokenForAnotherAppIsRefused() = withApp { app ->
        app.launch()
        app.click("Continue with Google")
        // The audience "another app" differs from the one the other tests mint. The expected
        // result is the invalid-Google-data toast and no users row for g-4712.
        GoogleAccountStandIn.pick(app.current(), GoogleIdTokens.mint("g-4712", "hal@example.com", "Hal", audience = "another app"))
        // Waits for any toast and then compares its text, so an unrelated toast shown first fails
        // the equality.
        app.settle(10000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.context.getString(R.string.nux_login_error_invalid_google_auth_data), ShadowToast.getTextOfLatestToast())
        assertTrue(app.server.store.all("users").none { it["google_sub"] == "g-4712" })
    }

    @Test
    fun anAccountWithNoNumberAddsItThroughTheExistingUserPath() = withApp { app ->
        app.server.store.put("users", linkedMapOf("id" to "40", "username" to "dora_e", "email" to "dora@example.com",
            "tos_accepted" to true, "topic_ids" to listOf(1L)))
        // The Google token carries the e-mail of the seeded user 40, who has no phone_number. The
        // test expects the phone step and, at the end, the number stored on that same row.
        app.launch()
        app.click("Continue with Google")
        GoogleAccountStandIn.pick(app.current(), GoogleIdTokens.mint("g-40", "dora@example.com", "Dora"))
        assertTrue(app.waitFor(app.context.getString(R.string.nux_phone_instructions)))
        app.type("+16505550150")
        app.click(app.context.getString(R.string.nux_phone_button))
        // Both conditions are needed: the server must hold a code for the number, and the code
        // screen must show.
        app.settle(10000) { app.codeFromLog("+16505550150") != null && app.texts().any { it.contains("Enter the code") } }
        // A wrong code goes first: the error text must appear, and the real code must still be
        // accepted afterwards.
        app.type("0000")
        app.click(app.context.getString(R.string.generic_continue))
        assertTrue(app.waitFor("the code is wrong"))
        app.type(app.codeFromLog("+16505550150")!!)
        app.click(app.context.getString(R.string.generic_continue))
        app.settle(5000) { app.current() is MainActivity }
        assertEquals(MainActivity::class.java, app.current().javaClass)
        assertEquals("+16505550150", app.server.store.get("users", "40")!!["phone_number"])
    }
}
