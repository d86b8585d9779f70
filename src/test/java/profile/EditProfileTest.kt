package profile

import ai.zalvilix.wire.R
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import ai.zalvilix.wire.social.articlecomments.ArticleCommentsFragment
import app.session2.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import java.net.HttpURLConnection
import java.net.URL

/** Edit profile from the settings and the social onboarding; add an e-mail from its deep link. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @Before fun forgetSessions() = UserSession.instances.clear()

    @After fun close() = app.close()

    private fun ada() = app.server.store.get("users", "1")!!

    private fun tapLeftIconButton() {
        val buttons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        buttons[buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index].performClick()
    }

    /** Profile tab, its settings button (the header's unlabelled icon button at the left). */
    private fun openSettings() {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(5)
        app.settle(10000) { compose.onAllNodesWithText("@ada_bright").fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }
        tapLeftIconButton()
    }

    /** The settings, then "Edit profile". */
    private fun openEditProfile() {
        openSettings()
        app.settle(10000) { compose.onAllNodesWithText("Edit profile").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Edit profile")[0].performScrollTo().performClick()
        app.settle(10000) { compose.onAllNodes(hasSetTextAction() and hasText("ada_bright")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun editingTheNameAndBioSavesThemAndTheProfileTabShowsThem() {
        openEditProfile()
        compose.onAllNodes(hasSetTextAction() and hasText("Ada Brightwell"))[0].performTextReplacement("Ada B. Lovelace")
        compose.onAllNodes(hasSetTextAction() and hasText("Reads the science pages first."))[0].performTextReplacement("Maths first, then the science pages.")
        app.click("Save")
        app.settle(10000) { ada()["full_name"] == "Ada B. Lovelace" }
        assertEquals("Ada B. Lovelace", ada()["full_name"])
        assertEquals("Maths first, then the science pages.", ada()["biography"])
        // the settings' close button, back to the profile tab
        tapLeftIconButton()
        assertTrue(app.waitFor("Ada B. Lovelace"))
    }

    /** Opening the settings logs a "navigation" event "navigated to" with their screen name; their close button "left surface". */
    @Test
    fun openingAndLeavingTheSettingsLogsTheirNavigation() {
        fun logged(action: String, key: String) = app.server.store.events.any { (path, event) ->
            val extras = (event as Map<*, *>)["extras"] as? Map<*, *>
            path == "/events/logging" && event["name"] == "navigation" && extras?.get("action") == action && extras[key] == "SettingsScreenFragment"
        }
        openSettings()
        app.settle(10000) { logged("navigated to", "to") }
        assertTrue(logged("navigated to", "to"))
        tapLeftIconButton()
        app.settle(10000) { logged("left surface", "from") }
        assertTrue(logged("left surface", "from"))
    }

    /** A refused save (the username is Bruno's) shows the error and keeps the sheet with the edits. */
    @Test
    fun aRefusedSaveKeepsTheEdits() {
        openEditProfile()
        compose.onAllNodes(hasSetTextAction() and hasText("ada_bright"))[0].performTextReplacement("bruno_c")
        app.click("Save")
        app.settle(10000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.context.getString(R.string.generic_error_message), ShadowToast.getTextOfLatestToast())
        assertEquals("ada_bright", ada()["username"])
        assertTrue(app.texts().contains("bruno_c"))
    }

    @Test
    fun anEmailAddedFromTheDeepLinkIsTheAccountsOnceItsLinkIsOpened() {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("wire://add_email_flow")))
        // the form shows in the sheet's header and its body: the body's comes last
        val fields = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(hasAnyDescendant(hasText(app.context.getString(R.string.add_email_screen_email_input_description)))))
        app.settle(10000) { fields.fetchSemanticsNodes().isNotEmpty() }
        fields[fields.fetchSemanticsNodes().size - 1].performTextReplacement("ada.b@example.org")
        val submit = compose.onAllNodesWithText(app.context.getString(R.string.generic_continue))
        submit[submit.fetchSemanticsNodes().size - 1].performClick()
        assertTrue(app.waitFor(app.context.getString(R.string.confirm_email_handler_message, "ada.b@example.org")))
        assertEquals("ada@example.com", ada()["email"])
        // the link of the e-mail, opened in a browser
        val verification = app.server.store.all("email_verifications").single { it["email"] == "ada.b@example.org" }
        val link = "http://127.0.0.1:${app.port}/email/confirmation?token=${verification["id"]}&code=${app.server.store.codes["ada.b@example.org"]}"
        assertEquals(200, (URL(link).openConnection() as HttpURLConnection).responseCode)
        assertEquals("ada.b@example.org", ada()["email"])
    }

    /** A user with no username can't comment: the comment bar opens the social onboarding, which ends back on the comments. */
    @Test
    fun theCommentBarOfAUserWithNoUsernameOpensTheSocialOnboarding() {
        ada().remove("username")
        openSocialOnboarding()
        assertTrue(app.waitFor(app.context.getString(R.string.social_edit_profile_complete_profile_title)))
        // the newest "Continue" (the sign-in's code step, whose button reads the same, stays composed)
        compose.onAllNodesWithText("Continue").onLast().performClick()
        assertTrue(app.waitFor(app.context.getString(R.string.social_onboarding_contacts_title)))
        app.click("Skip")
        assertTrue(app.waitFor(app.context.getString(R.string.comments_title)))
    }

    /** An account that still needs a sign-in identity and has no name: the name saved on its step moves the onboarding on. */
    @Test
    fun theDisplayNameSavedInTheSocialOnboardingMovesItOn() {
        ada().remove("username")
        ada().remove("full_name")
        ada()["needs_auth_identity"] = true
        openSocialOnboarding()
        val goOn = { compose.onAllNodesWithText(app.context.getString(R.string.generic_continue)).onLast().performClick(); app.settle(500) }
        app.settle(10000) { app.shown().any { it is ai.zalvilix.wire.profile.socialonboarding.SocialOnboardingFragment } }
        assertTrue(app.waitFor(app.context.getString(R.string.generic_continue)))
        goOn()
        assertTrue(app.waitFor(app.context.getString(R.string.social_onboarding_display_name_title)))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Ada Lovelace")
        goOn()
        assertTrue(app.waitFor(app.context.getString(R.string.social_edit_profile_complete_profile_title)))
        assertEquals("Ada Lovelace", ada()["full_name"])
    }

    /** Signs Ada in (no username) and opens the newest article's comments. */
    private fun openComments() {
        ada().remove("username")
        app.launch()
        app.signInByPhone("+16505550110")
        assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
        fun find(v: View): View? =
            if (v is TextView && v.text.contains(app.context.resources.getQuantityString(R.plurals.article_comments_feed_comment_count, 7, 7)) && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(app.current().window.decorView)!!.performClick()
        assertTrue(app.waitFor("Booked my first hour already"))
    }

    /** The comments, then a tap on their comment bar. */
    private fun openSocialOnboarding() {
        openComments()
        compose.onAllNodes(hasSetTextAction()).onLast().performClick()
    }

    /**
     * An account that needs an identity (a guest: the comments show it no comment bar) picks Phone in the social
     * onboarding (opened as the comments' handler opens it): the number gets a code, the code confirms it.
     */
    @Test
    fun theSocialOnboardingConfirmsANumberForTheAccount() {
        ada()["needs_identity"] = true
        openComments()
        app.shown().filterIsInstance<ArticleCommentsFragment>().single().commentsController!!.openSocialOnboarding("comment_composer")
        assertTrue(app.waitFor(app.context.getString(R.string.phone)))
        app.click(app.context.getString(R.string.phone))
        assertTrue(app.waitFor(app.context.getString(R.string.social_onboarding_phone_entry_title)))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("+16505550177")
        compose.onAllNodesWithText(app.context.getString(R.string.done)).onLast().performClick()
        app.settle(10000) { app.codeFromLog("+16505550177") != null }
        assertTrue(app.waitFor(app.context.getString(R.string.code_verification_title, "+1 650-555-0177")))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(app.codeFromLog("+16505550177")!!)
        app.click(app.context.getString(R.string.code_verification_verify))
        app.settle(10000) { ada()["phone_number"] == "+16505550177" }
        assertEquals("+16505550177", ada()["phone_number"])
        assertTrue(app.waitFor(app.context.getString(R.string.social_edit_profile_complete_profile_title)))
    }
}
