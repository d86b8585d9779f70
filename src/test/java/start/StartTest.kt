/*
 * Checks the first screens after launch. With no stored session, the launcher lands on
 * LoginActivity showing the welcome texts. A number submitted from Sign in then reaches the code
 * step, and the server holds a code for that number.
 */
package start

import ai.zalvilix.wire.login.LoginActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher with no stored session, and phone sign-in up to the code step. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun launchWithNoSessionShowsTheWelcomeScreen() {
        // Each test builds its own driver and closes it in finally.
        val app = AppDriver(compose)
        try {
            app.launch()
            // Checked right after launch, before any settle: LoginActivity must already be
            // current.
            assertEquals(LoginActivity::class.java, app.current().javaClass)
            // The texts may render after the activity starts, so wait for both of them before
            // asserting.
            app.settle(10000) { app.texts().containsAll(listOf("Continue with email", "Sign in")) }
            assertTrue(app.texts().containsAll(listOf("Continue with email", "Sign in")))
        } finally {
            app.close()
        }
    }

    @Test
    fun aRequestedCodeOpensTheCodeStep() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.click("Sign in")
            app.type("+16505550120")
            app.click(app.context.getString(ai.zalvilix.wire.R.string.nux_phone_button))
            assertTrue(app.waitFor("Enter the code"))
            // A code for the number shows the request reached the server, not only that the screen
            // changed.
            assertNotNull(app.codeFromLog("+16505550120"))
        } finally {
            app.close()
        }
    }
}
