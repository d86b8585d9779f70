/*
 * Drives the whole app through AppDriver and checks the test server's store to cover the account
 * settings: deactivation, the contact matching opt-out, adding a phone number and the feedback
 * form. Each test starts with openSetting, which signs in, opens the profile tab's settings and
 * taps an entry. Between steps, settle polls until the screen or the store shows the expected
 * change, and only then does the test assert.
 */
package profile

import ai.zalvilix.wire.R
import ai.zalvilix.wire.login.LoginActivity
import ai.zalvilix.wire.rageshake.RageShakeActivity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import java.io.File

/** The settings' account options (deactivate, contact matching) and "Send feedback". */
@RunWith(RobolectricTestRunner::class)
class AccountFeedbackTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The driver is built lazily, so it is created at first use inside a test, after the compose
     * rule is in place.
     */
    private val app by lazy { AppDriver(compose) }

    /**
     * Closes the driver after each test. If a test never used app, reading it here builds the
     * driver first.
     */
    @After fun close() = app.close()

    /** ada_bright (out of the social gate where [social] is false: deactivation is for those) signs in, opens the profile tab's settings (its leftmost unlabeled button) and taps [entry]. */
    private fun openSetting(entry: String, social: Boolean = true) {
        // A gate list holding only id 2 leaves user 1, the signed-in account in the store lookups
        // below, out of the gate. It is set before launch so that it applies from the start.
        if (!social) app.server.store.get("experiments", "social_main_gate")!!["user_ids"] = listOf("2")
        app.launch()
        app.signInByPhone("+16505550110")
        // current() can throw before an activity is shown. runCatching turns that into false, so
        // polling goes on until the 10000 limit.
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(5)
        // The handle must belong to a laid-out node with non-zero width, so hidden copies
        // elsewhere in the tree do not end the wait.
        app.settle(10000) { compose.onAllNodesWithText("@ada_bright").fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }
        // Matches buttons with a click action, the Button role and no text at all. An empty
        // substring matches any text, so negating hasText keeps only unlabeled nodes.
        val buttons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // Picks the leftmost of those buttons by its left edge in root coordinates.
        buttons[buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index].performClick()
        app.settle(10000) { compose.onAllNodesWithText(entry).fetchSemanticsNodes().isNotEmpty() }
        // The entry is scrolled into view before the click, because the settings list may place it
        // off screen.
        compose.onAllNodesWithText(entry)[0].performScrollTo().performClick()
    }

    /** Taps [button] of the dialog the screen shows. */
    private fun answer(button: Int) {
        // The button is taken from the latest dialog Robolectric recorded, cast to AlertDialog so
        // it can be looked up by DialogInterface constant.
        app.current()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    @Test
    fun deactivatingFromTheAccountOptionsSuspendsTheUserAndReturnsToTheWelcomeScreen() {
        openSetting("Account options", social = false)
        app.click("Deactivate account")
        answer(DialogInterface.BUTTON_POSITIVE)
        // The wait needs both the login screen and the suspended flag, so the assertions that
        // follow do not run before the server has acted.
        app.settle(10000) { runCatching { app.current() is LoginActivity }.getOrDefault(false) && app.server.store.get("users", "1")!!["suspended"] == true }
        assertEquals(true, app.server.store.get("users", "1")!!["suspended"])
        // The welcome screen is recognised by its two sign-in texts.
        assertTrue(app.texts().containsAll(listOf("Continue with email", "Sign in")))
    }

    @Test
    fun turningContactMatchingOffOptsTheUserOut() {
        openSetting("Account options", social = false)
        app.click(app.context.getString(R.string.contact_match_privacy))
        // Waits until a dialog is actually showing before answering it.
        app.settle(10000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        answer(DialogInterface.BUTTON_POSITIVE)
        app.settle(10000) { app.server.store.get("users", "1")!!["contacts_opted_out"] == true }
        assertEquals(true, app.server.store.get("users", "1")!!["contacts_opted_out"])
    }

    /** Ada, in the social gate, has no number on her account; the "Phone number" row's phone step adds one. */
    @Test
    fun thePhoneNumberRowAddsAConfirmedNumberToTheAccount() {
        openSetting("Account options")
        // The number is removed from the stored user after sign-in, so the row starts from an
        // account with no number.
        app.server.store.get("users", "1")!!.remove("phone_number")
        app.click(app.context.getString(R.string.save_profile_phone_number_account_option))
        assertTrue(app.waitFor(app.context.getString(R.string.save_profile_input_phone_for_contacts_title)))
        // The last editable node is used as the phone input.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("+16505550177")
        compose.onAllNodesWithText(app.context.getString(R.string.done)).onLast().performClick()
        // Polls the driver's log for the verification code sent to the number. That code is typed
        // into the code screen below.
        app.settle(10000) { app.codeFromLog("+16505550177") != null }
        // The code screen's title holds the number formatted for display, passed to the title
        // resource as its argument.
        assertTrue(app.waitFor(app.context.getString(R.string.code_verification_title, "+1 650-555-0177")))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(app.codeFromLog("+16505550177")!!)
        app.click(app.context.getString(R.string.code_verification_verify))
        // Waits until the confirmed number is stored on user 1.
        app.settle(10000) { app.server.store.get("users", "1")!!["phone_number"] == "+16505550177" }
        assertEquals("+16505550177", app.server.store.get("users", "1")!!["phone_number"])
    }

    @Test
    fun sendFeedbackOpensTheFormWithTheAppState() {
        openSetting("Send feedback")
        // Waits for both the feedback activity and its title text, so the form is drawn before it
        // is inspected.
        app.settle(10000) { runCatching { app.current() is RageShakeActivity && "Report problem" in app.texts() }.getOrDefault(false) }
        val form = app.current() as RageShakeActivity
        // The form's intent carries a path to an app state file. A non-empty file means state was
        // written before the form opened.
        assertTrue(File(form.intent.getStringExtra("app_state")!!).length() > 0)
        assertTrue(app.texts().contains("Report problem"))
        // The last editable field must have focus when the form opens.
        compose.onAllNodes(hasSetTextAction()).onLast().assertIsFocused()
    }
}
