/*
 * Walks the welcome, phone and code steps and checks that the server stored a shown event with the
 * step's name for each of them.
 */
package start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each sign-in step logs that it was shown (the steps' shown loggers). */
@RunWith(RobolectricTestRunner::class)
class SignInStepEventsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theWelcomePhoneAndCodeStepsLogThatTheyWereShown() {
        val app = AppDriver(compose)
        try {
            // Waits up to ten seconds for an event with that name, then checks again and returns
            // the result. The assert therefore reports a missing event.
            fun logged(name: String): Boolean {
                app.settle(10000) { app.server.store.events.any { (it.second as Map<*, *>)["name"] == name } }
                return app.server.store.events.any { (it.second as Map<*, *>)["name"] == name }
            }
            app.launch()
            assertTrue(logged("nux_step_welcome_shown"))
            app.click("Sign in")
            assertTrue(logged("nux_step_phone_number_shown"))
            app.type("+16505550121")
            app.click(app.context.getString(ai.zalvilix.wire.R.string.nux_phone_button))
            assertTrue(app.waitFor("Enter the code"))
            assertTrue(logged("nux_step_confirmation_code_shown"))
        } finally {
            // In finally, so the driver is closed even when an assertion fails.
            app.close()
        }
    }
}
