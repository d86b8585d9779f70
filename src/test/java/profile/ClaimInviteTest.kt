/*
 * Covers claiming a writer profile and sharing the invite link by driving the whole app through
 * AppDriver. Screens are opened with view intents, and outcomes are checked in the test server's
 * store. Before each test the session instances are cleared, and the app signs in by phone as user
 * 1. Every step waits with waitFor or settle before acting on, or asserting, what the previous
 * step caused.
 */
package profile

import ai.zalvilix.wire.R
import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session2.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** Claiming a writer profile and the invite link. */
@RunWith(RobolectricTestRunner::class)
class ClaimInviteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    /**
     * Turns a string resource id into its text in the app's context, so controls are found by the
     * labels they show.
     */
    private val s = { id: Int -> app.context.getString(id) }

    /**
     * Clears the shared session list before each test so that no session from an earlier test
     * carries over.
     */
    @Before fun forgetSessions() = UserSession.instances.clear()

    @After fun close() = app.close()

    private fun signedIn() {
        app.launch()
        app.signInByPhone("+16505550110")
        // current() can throw before an activity exists. runCatching makes that false, so polling
        // continues until the main screen appears.
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
    }

    /** The byline's writer sheet: claim, the work e-mail at the writer's site, then the mailed link. */
    @Test
    fun aWriterIsClaimedByWorkEmail() {
        signedIn()
        // A web link to the writer page for w1 opens that writer's sheet in the signed-in app.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/n/writer?id=w1")))
        assertTrue(app.waitFor(s(R.string.writer_profile_claim_profile_text_button)))
        app.click(s(R.string.writer_profile_claim_profile_text_button))
        assertTrue(app.waitFor(s(R.string.claim_writer_promo_button)))
        app.click(s(R.string.claim_writer_promo_button))
        assertTrue(app.waitFor(s(R.string.submit)))
        app.click(s(R.string.submit))
        assertTrue(app.waitFor(s(R.string.claim_writer_email_domain_title)))
        // Only the local part is typed, into the last text input. The stored address then holds it
        // joined to the writer site's domain.
        app.type("maya", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
        app.click(s(R.string.submit))
        // Waits for the claim to reach the store. single() then requires exactly one claim.
        app.settle(10000) { app.server.store.all("writer_claims").isNotEmpty() }
        val claim = app.server.store.all("writer_claims").single()
        assertEquals("maya@harbordaily.example.com", claim["email"])

        // The confirmation link carries the claim's id as its token.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/n/claim.html?t=${claim["id"]}")))
        assertTrue(app.waitFor(s(R.string.writer_email_confirmation_success)))
        // Confirming the claim links writer w1 to user 1.
        assertEquals("w1", app.server.store.get("users", "1")!!["writer_id"])
    }

    /** The confirm link of another account's claim is refused and links no writer. */
    @Test
    fun anotherUsersClaimLinkIsRefused() {
        // A pending claim owned by user 2 is stored before sign-in, so user 1 follows a link that
        // is not theirs.
        app.server.store.put("writer_claims", linkedMapOf("id" to "t2", "user_id" to "2", "writer_id" to "w1", "email" to "b@harbordaily.example.com", "confirmed" to false))
        signedIn()
        // This link uses the app's own scheme, with the claim id as the token.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://confirm_writer?token=t2")))
        assertTrue(app.waitFor(s(R.string.writer_email_confirmation_user_mismatch)))
        // The refusal leaves user 1 with no writer id.
        assertEquals(null, app.server.store.get("users", "1")!!["writer_id"])
    }

    /** A writer outside the social gate: settings' Edit profile opens the writer's "about", saved on the writer. */
    @Test
    fun aWriterEditsTheAboutText() {
        // Removing the gate experiment puts the user outside the social gate. Setting writer_id
        // makes them a writer before sign-in.
        app.server.store.remove("experiments", "social_main_gate")
        app.server.store.get("users", "1")!!["writer_id"] = "w1"
        signedIn()
        app.tapTab(5)
        app.settle(10000) { compose.onAllNodesWithText("@ada_bright").fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }
        val buttons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // Settings opens from the leftmost button that has the Button role and no text.
        buttons[buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index].performClick()
        assertTrue(app.waitFor(s(R.string.edit_profile)))
        app.click(s(R.string.edit_profile))
        assertTrue(app.waitFor(s(R.string.edit_writer_profile_about_label)))
        // The about text goes into the last editable field.
        app.type("Covers the harbor.", compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size - 1)
        compose.onAllNodesWithText(s(R.string.save)).onLast().performClick()
        // The biography sits inside the writer's profile map. The as? casts and ?. calls keep the
        // poll false, instead of throwing, until it exists.
        app.settle(10000) { (app.server.store.get("writers", "w1")?.get("profile") as? Map<*, *>)?.get("biography") == "Covers the harbor." }
        assertEquals("Covers the harbor.", (app.server.store.get("writers", "w1")!!["profile"] as Map<*, *>)["biography"])
    }

    /** wire://invites: the server makes the user's link and Share hands it to the share intent. */
    @Test
    fun theInviteLinkIsSharedFromTheInvitesSheet() {
        signedIn()
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://invites")))
        assertTrue(app.waitFor(s(R.string.copy_link)))
        // The server creates the link on request, so the test waits until it is stored for user 1
        // before reading its url.
        app.settle(10000) { app.server.store.get("invite_links", "1") != null }
        val link = app.server.store.get("invite_links", "1")!!["url"].toString()
        app.click(s(R.string.share))
        // Share starts an activity, and Robolectric records its intent on the application.
        val started = shadowOf(app.context as Application).nextStartedActivity
        // A chooser wraps the send intent in EXTRA_INTENT. Without one, the started intent itself
        // is checked.
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
        app.click(s(R.string.invite_sheet_find_friends_share_contacts_button))
        // The contacts button must make the current activity request READ_CONTACTS.
        assertTrue(shadowOf(app.current()).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
    }
}
