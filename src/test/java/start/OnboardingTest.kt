/*
 * Takes a new phone number through the onboarding steps that the server sends. It then declines
 * the push step, waits until MainActivity is current with the For You tab showing, and checks that
 * the server stored exactly one user for the number, with the username "new_0199".
 */
package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start for a new number: the onboarding steps that the server sends, then the home tab. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aNewNumberPassesTheStepsAndReachesTheHomeTab() {
        val app = AppDriver(compose)
        try {
            app.passFirstSteps("+16505550199")
            val s = { id: Int -> app.context.getString(id) }
            assertTrue(app.waitFor(s(R.string.nux_push_title)))
            // Declining the push step is what ends onboarding here.
            app.click("Not now")
            app.settle(10000) { app.current() is MainActivity }
            app.show("after onboarding")
            assertEquals(MainActivity::class.java, app.current().javaClass)
            assertTrue(app.waitFor("For You"))
            // single fails if onboarding created the user more than once.
            val user = app.server.store.all("users").single { it["phone_number"] == "+16505550199" }
            assertEquals("new_0199", user["username"])
        } finally {
            app.close()
        }
    }
}
