/*
 * Checks that the simplified login fragment shows only when the firebase.test.lab system setting
 * is true, by launching once with false and once with true. The code for a new number is requested
 * straight from the local server over HTTP. The fragment's two fields and its button are then
 * driven. A wrong code must raise the error toast. The right code must reach MainActivity and
 * leave a users row with that number.
 */
package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.login.test.SimplifiedLoginForTestsFragment
import android.provider.Settings
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The Test Lab shortcut sign-in: only a device whose settings say firebase.test.lab gets it. */
@RunWith(RobolectricTestRunner::class)
class TestLabLoginTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun onATestLabDeviceTheShortcutSignsANewNumberInAndOpensMain() {
        val app = AppDriver(compose)
        try {
            val resolver = app.context.contentResolver
            // With the key present but set to false, the shortcut must not show.
            Settings.System.putString(resolver, "firebase.test.lab", "false")
            app.launch()
            assertTrue(app.shown().none { it is SimplifiedLoginForTestsFragment })
            // The second launch sees the true value, and the fragment is awaited before asserting.
            Settings.System.putString(resolver, "firebase.test.lab", "true")
            app.launch()
            app.settle(10000) { app.shown().any { it is SimplifiedLoginForTestsFragment } }
            assertTrue(app.shown().any { it is SimplifiedLoginForTestsFragment })
            // the tester's code for the device's number, asked of the server outside the app
            (URL("http://127.0.0.1:${app.port}/auth/phone/request?phone_number=%2B16505550222").openConnection() as HttpURLConnection)
                .run { requestMethod = "POST"; responseCode }
            // Reading responseCode above sends the POST; only after it does codeFromLog have a
            // code for the number, hence the non-null assertion.
            val code = app.codeFromLog("+16505550222")!!
            // Field 0 takes the number's ten digits without the +1 prefix, and field 1 takes the
            // code.
            app.typeInView("6505550222", 0)
            app.typeInView("000", 1)
            assertNull(ShadowToast.getTextOfLatestToast()) // three digits are not sent by themselves
            app.current().findViewById<Button>(R.id.simplifiedLoginButton)!!.performClick()
            // The button submits the three-digit code; wait for a toast and require the wrong-code
            // text.
            app.settle(10000) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("the code is wrong", ShadowToast.getTextOfLatestToast())
            // No click follows: a full code typed into field 1 must lead to MainActivity by
            // itself.
            app.typeInView(code, 1)
            app.settle(5000) { app.current() is MainActivity }
            assertEquals(MainActivity::class.java, app.current().javaClass)
            assertTrue(app.server.store.all("users").any { it["phone_number"] == "+16505550222" })
        } finally {
            app.close()
        }
    }
}
