/*
 * Tests the own profile tab and what its settings open: the signed-in user's name, the privacy
 * policy in a browser intent, signing out, and the developer API base URL. openProfileTab signs in
 * by phone, opens the profile tab and waits until the handle from that phone's user record is laid
 * out; openSettings then taps the header's leftmost icon button and waits for the Legal entry.
 * Sign-out is checked against the server's tokens, SessionStore and the login screen, and the
 * developer setting against the device shared preferences.
 */
package profile

import ai.zalvilix.wire.R
import ai.zalvilix.wire.login.LoginActivity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.session2.SessionStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session2.UserSession
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The own profile tab and what it opens (settings, sign out, developer settings). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The rule launches no activity of its own; every activity comes from the driver's launch
     * calls.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Lazy, so the driver is first built inside a test, once the compose rule is in place.
     */
    private val app by lazy { AppDriver(compose) }

    // a session cached by an earlier test holds that test's token
    @Before fun forgetSessions() = UserSession.instances.clear()

    /**
     * JUnit runs this after a failing test too, so the driver is closed either way.
     */
    @After fun close() = app.close()

    /** Signs in ada_bright and taps the sixth of the bottom bar's seven tabs, the profile. */
    private fun openProfileTab(phone: String = "+16505550110") {
        app.launch()
        app.signInByPhone(phone)
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(5)
        // The handle is "@" plus the username of the one user stored with that phone; single
        // throws if there are none or several, and only nodes with a positive width count, so the
        // wait ends once the header is laid out.
        app.settle(10000) { compose.onAllNodesWithText("@" + app.server.store.all("users").single { it["phone_number"] == phone }["username"]).fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }
    }

    @Test
    fun theProfileTabShowsTheSignedInUser() {
        openProfileTab()
        assertTrue(app.waitFor("Ada Brightwell"))
    }

    /** Taps the profile tab's settings button: the header's icon button (no label) at the left. */
    private fun openSettings() {
        // hasText with an empty substring matches any node with text, so its negation leaves only
        // icon buttons with the Button role.
        val buttons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // The leftmost of them is the settings button; minBy throws if none match.
        val left = buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index
        buttons[left].performClick()
        // The Legal entry shows only once the settings have opened, so the tests can go on from
        // here.
        app.settle(10000) { compose.onAllNodesWithText("Legal").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theSettingsMenuOpensTheLegalPagesInTheBrowser() {
        openProfileTab()
        openSettings()
        // the developer entries are for developers only
        assertFalse(app.texts().contains("Developer settings"))
        compose.onAllNodesWithText("Legal")[0].performScrollTo().performClick()
        app.settle(10000) { compose.onAllNodesWithText(app.context.getString(R.string.privacy_policy)).fetchSemanticsNodes().isNotEmpty() }
        app.click(app.context.getString(R.string.privacy_policy))
        // The shadow application records started activities; the next one must be the browser's
        // VIEW intent.
        val browser = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app.example/privacy.html", browser.dataString)
    }

    @Test
    fun signingOutFromTheSettingsReturnsToTheWelcomeScreen() {
        openProfileTab()
        // The token is read before signing out, so the server's record for it can be checked
        // afterwards.
        val token = SessionStore.authToken!!
        openSettings()
        compose.onAllNodesWithText("Sign out")[0].performScrollTo().performClick()
        // Signing out asks for confirmation in an AlertDialog, and its positive button confirms.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits both for LoginActivity and for the server to drop the token, since the asserts
        // below check both.
        app.settle(10000) { runCatching { app.current() is LoginActivity }.getOrDefault(false) && app.server.store.userForToken(token) == null }
        assertTrue(app.texts().containsAll(listOf("Continue with email", "Sign in")))
        assertNull(app.server.store.userForToken(token))
        assertNull(SessionStore.authToken)
    }

    @Test
    fun aDeveloperSetsTheApiBaseUrlInTheDeveloperSettings() {
        // Signs in with an account whose settings list the developer entries, unlike the default
        // account's.
        openProfileTab("+16505550140")
        openSettings()
        compose.onAllNodesWithText("Developer settings")[0].performScrollTo().performClick()
        // runCatching covers an empty field list, where last() throws, and a node with no editable
        // text; the wait ends once the last field holds the driver's local server address.
        app.settle(10000) { runCatching { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().last().config[SemanticsProperties.EditableText].text }.getOrNull() == "http://127.0.0.1:${app.port}" }
        val fields = compose.onAllNodes(hasSetTextAction())
        assertEquals("http://127.0.0.1:${app.port}", fields.fetchSemanticsNodes().last().config[SemanticsProperties.EditableText].text)
        val url = "http://localhost:${app.port}"
        // Replaces the text of the last editable field, the one checked above.
        fields[fields.fetchSemanticsNodes().size - 1].performTextReplacement(url)
        app.click("Save")
        // The setting is read from the device preferences file whose name comes from the app's
        // resources, under the key "api_base_url".
        val prefs = app.context.getSharedPreferences(app.context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE)
        app.settle(10000) { prefs.getString("api_base_url", null) == url }
        assertEquals(url, prefs.getString("api_base_url", null))
    }
}
