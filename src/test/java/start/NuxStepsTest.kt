/*
 * Runs each optional onboarding step for a fresh phone number in a Robolectric app driven by
 * AppDriver, against the server store that the driver holds. untilStep turns on one step through
 * the server's "nux_optional_steps" experiment, passes the first steps, runs the test's block with
 * the driver as receiver, and then waits for the push step's title. Each block must therefore
 * finish its own step, or that final wait fails. AddressBook answers contact queries with two
 * fixed rows; the contacts test registers it and grants the read permission before the step reads
 * the address book.
 */
package start

import ai.zalvilix.wire.R
import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The optional onboarding steps: publishers paid for, contacts matching, the topic trainer. */
@RunWith(RobolectricTestRunner::class)
class NuxStepsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** A new number whose onboarding gets the optional step [key], taken up to that step. */
    private fun untilStep(key: String, number: String, run: AppDriver.() -> Unit) {
        val app = AppDriver(compose)
        try {
            // The params list is replaced, not added to, so it holds only this key, set to true;
            // this must happen before passFirstSteps so the onboarding the server sends includes
            // the step.
            app.server.store.get("experiments", "nux_optional_steps")!!["params"] = listOf(mapOf("key" to key, "bool_value" to true))
            app.passFirstSteps(number)
            val s = { id: Int -> app.context.getString(id) }
            // The block runs with the driver as receiver, so its waitFor, click and server calls
            // all refer to this app.
            app.run()
            // The push step follows the optional step, so seeing its title shows that the block's
            // last tap completed the step.
            assertTrue(app.waitFor(s(R.string.nux_push_title)))
        } finally {
            // Closed in finally, so a failed assertion inside the block still shuts the driver
            // down.
            app.close()
        }
    }

    @Test
    fun publishersPaidForArePickedFromThePaywalledOnes() = untilStep("subscribedPublishers", "+16505550141") {
        assertTrue(waitFor("Northwind Wire"))
        // Only paywalled publishers are offered, so a publisher without a paywall must be absent
        // once the list has shown.
        assertFalse("Harbor Daily" in texts())
        click("Lumen Tech Review")
        show("publishers")
        click(context.getString(R.string.done))
    }

    @Test
    fun theTopicTrainerSendsTheVotes() = untilStep("topic_trainer", "+16505550142") {
        assertTrue(waitFor("Space exploration"))
        click("Like")
        assertTrue(waitFor("Local politics"))
        click("Skip")
        waitFor("Electric cars")
        click("Dislike")
        // One vote is stored per card answered, so waiting for three covers Like, Skip and Dislike
        // before they are compared by topic.
        settle(10000) { server.store.all("topic_votes").size == 3 }
        assertEquals(mapOf("t1" to "like", "t2" to "skip", "t3" to "dislike"),
            server.store.all("topic_votes").associate { it["topic_id"] to it["vote"] })
        click(context.getString(R.string.generic_continue))
    }

    /** The address book: one contact with Bruno's number (as people write it) and one nobody has. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, selection and sort; the cursor takes the caller's projection, which must
         * not be null or the !! throws.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection!!).apply {
                for ((id, name, number) in listOf(Triple("7", "Bruno", "(650) 555-0120"), Triple("8", "Zed", "+1 415 555 0199"))) {
                    // Each requested column is looked up in the row's map, so any column other
                    // than contact id, name and number comes back null.
                    addRow(projection.map { mapOf(Phone.CONTACT_ID to id, Phone.DISPLAY_NAME to name, Phone.NUMBER to number)[it] }.toTypedArray())
                }
            }
        /**
         * The provider is read-only: inserts return no uri, and delete and update report zero rows
         * changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun sharedContactsAreUploadedAndMatched() = untilStep("contacts", "+16505550143") {
        // "com.android.contacts" is the contacts authority, so the app's Phone queries reach this
        // provider.
        Robolectric.buildContentProvider(AddressBook::class.java).create("com.android.contacts")
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertTrue(waitFor(context.getString(R.string.find_friends)))
        compose.onNode(isToggleable()).performClick()
        assertTrue(waitFor("Bruno Castellano"))
        val me = server.store.all("users").single { it["phone_number"] == "+16505550143" }
        // Both numbers are uploaded, not just the matched one, and reduced to ten digits: "(650)
        // 555-0120" becomes "6505550120", and "+1 415 555 0199" loses its country code to become
        // "4155550199".
        assertEquals(listOf("6505550120", "4155550199"), me["contact_numbers"])
        click(context.getString(R.string.generic_continue))
    }
}
