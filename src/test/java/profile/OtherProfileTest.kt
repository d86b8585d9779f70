/*
 * Drives the app under Robolectric against the in-process server that AppDriver runs, and checks
 * the reading history, another user's profile opened by link, its followers, overflow menu and
 * alert bell, a writer's article list and the blocked-users list. Each test seeds the server's
 * store where it needs to, launches and signs in by phone, waits for MainActivity, then taps
 * Compose nodes and waits with settle before asserting on both the store's records and the visible
 * texts. The driver is built lazily inside each test and closed after it, and the cached sessions
 * are cleared before it, so no sign-in carries over between tests.
 */
package profile

import ai.zalvilix.wire.R
import ai.zalvilix.wire.webview.ArticleFragment
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.session2.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** The reading history, another user's profile and its follower lists. */
@RunWith(RobolectricTestRunner::class)
class OtherProfileTest {
    /**
     * The rule launches no activity of its own; every activity comes from the driver's launch
     * calls.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Lazy, so the driver is first built inside a test, once the compose rule is in place.
     */
    private val app by lazy { AppDriver(compose) }

    /**
     * Runs before each test, so every launch starts without the session objects an earlier test
     * left in the shared map.
     */
    @Before fun forgetSessions() = UserSession.instances.clear()

    /**
     * JUnit runs this after a failing test too, so the driver is closed either way.
     */
    @After fun close() = app.close()

    /**
     * Signs in, opens the profile tab and taps its settings button; the other settings tests open
     * their entries from here.
     */
    private fun openSettings() {
        app.launch()
        app.signInByPhone("+16505550110")
        // runCatching turns any exception from current() into false, so settle keeps polling
        // instead of failing.
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(5)
        // Only a node with a positive width counts, so a copy of the handle that is composed but
        // not laid out does not end the wait.
        app.settle(10000) { compose.onAllNodesWithText("@ada_bright").fetchSemanticsNodes().any { it.boundsInRoot.width > 0 } }
        // hasText with an empty substring matches any node that has text, since every string
        // contains the empty string, so its negation keeps only buttons with no text at all: the
        // icon buttons.
        val buttons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // The leftmost of those buttons is the settings button; if none match, minBy throws
        // NoSuchElementException and the test fails here.
        buttons[buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.left }.index].performClick()
    }

    @Test
    fun theReadingHistoryListsTheReadLikedAndSavedArticles() {
        // ada read 104 and saved 109 (the later); bruno's read is not hers
        val marks = listOf(Triple("reads", "1:104", "read_at"), Triple("read_later", "1:109", "saved_at"), Triple("reads", "2:110", "read_at"))
        // Each id splits at the colon: "1:104" gives user_id "1" and article_id "104"; the loop
        // index raises the day in each timestamp by one, so the saved record is newer than the
        // first read.
        for ((i, mark) in marks.withIndex()) app.server.store.put(mark.first, linkedMapOf("id" to mark.second,
            "user_id" to mark.second.substringBefore(':'), "article_id" to mark.second.substringAfter(':'), mark.third to "2026-03-0${i + 1}T10:00:00.000Z"))
        openSettings()
        app.settle(10000) { compose.onAllNodesWithText(app.context.getString(R.string.reading_history_title)).fetchSemanticsNodes().isNotEmpty() }
        // The entry may lie below the visible part of the settings list, so it is scrolled into
        // view before the click.
        compose.onAllNodesWithText(app.context.getString(R.string.reading_history_title))[0].performScrollTo().performClick()
        // The read article's title is the one the asserts below look for, so the wait ends once it
        // is shown.
        app.settle(10000) { "Open map project adds offline transit routes" in app.texts() }
        val texts = app.texts()
        val saved = texts.indexOf("Divers map a deep-sea coral reef off the northern coast")
        // The saved article, whose timestamp is the later one, must be found and must come before
        // the read article in the text order.
        assertTrue(saved >= 0 && texts.indexOf("Open map project adds offline transit routes") > saved)
        // The third seeded record belongs to user 2, so its title must not appear in user 1's
        // history.
        assertFalse(texts.contains("Spring bird count finds a record number of herons"))
    }

    /** Opens another user's profile by its share link (a new intent to MainActivity, signed in as ada). */
    private fun openProfileLink(userId: String) {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        // A second launch delivers the VIEW intent with the share link while MainActivity is
        // already the current activity.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/posts/u/$userId")))
        // the profile shows, with its counts ("N Followers")
        app.settle(10000) { app.texts().any { it.endsWith(" " + app.context.getString(R.string.followers)) } }
    }

    @Test
    fun aProfileLinkShowsTheUserAndFollowingThemCountsAFollower() {
        // Opens the profile of user "4", which the first assert below expects to show 0 followers.
        openProfileLink("4")
        assertTrue(app.waitFor("Dara Devlin"))
        assertTrue(app.texts().contains("0 Followers"))
        compose.onAllNodesWithText(app.context.getString(R.string.follow))[0].performClick()
        // Waits for both the stored follow and the refreshed count, so the asserts that follow do
        // not race the UI.
        app.settle(10000) { app.server.store.all("follows").any { it["follower_id"] == "1" && it["following_id"] == "4" } && "1 Followers" in app.texts() }
        assertTrue(app.server.store.all("follows").any { it["follower_id"] == "1" && it["following_id"] == "4" })
        assertTrue(app.texts().contains("1 Followers"))
        // the server's answer keeps the viewer's follow: the button reads Following, not Follow back
        assertTrue(app.texts().contains(app.context.getString(R.string.following)))
        // Follow back would mean the screen had taken the follow to run the other way, from the
        // profile's user to the viewer.
        assertFalse(app.texts().contains(app.context.getString(R.string.follow_back)))
        // tapping Following unfollows
        compose.onAllNodesWithText(app.context.getString(R.string.following)).onLast().performClick()
        // The unfollow must delete the follow record from the store.
        app.settle(10000) { app.server.store.all("follows").none { it["follower_id"] == "1" && it["following_id"] == "4" } }
        assertTrue(app.server.store.all("follows").none { it["follower_id"] == "1" && it["following_id"] == "4" })
    }

    @Test
    fun aProfilesFollowerCountOpensItsFollowers() {
        openProfileLink("2")
        // Taps the follower count that user 2's profile shows, which opens the list of their
        // followers.
        app.click("1 Followers")
        assertTrue(app.waitFor(app.context.getString(R.string.followers)))
        app.settle(10000) { "Ada Brightwell" in app.texts() }
        assertTrue(app.texts().contains("Ada Brightwell"))
        // A user who is not among user 2's followers must be absent from the list.
        assertFalse(app.texts().contains("Cleo Dunmore"))
    }

    /** The sheet's overflow menu: sharing sends the profile's link with the sharer's id; blocking ends both follows. */
    @Test
    fun theProfileMenuSharesTheLinkAndBlocksTheUser() {
        openProfileLink("2")
        val more = app.context.getString(R.string.generic_more_options_content_description)
        app.settle(10000) { compose.onAllNodesWithContentDescription(more).fetchSemanticsNodes().isNotEmpty() }
        // The overflow button is found by its content description, since it shows no text.
        compose.onAllNodesWithContentDescription(more)[0].performClick()
        app.click(app.context.getString(R.string.share))
        // The shadow application records started activities; the next one is the share chooser,
        // which wraps the send intent.
        val chooser = shadowOf(app.context as Application).nextStartedActivity
        // The send intent's text is the profile's share link, and its query parameter carries the
        // sharer's id, "1".
        assertEquals("https://share.example/posts/u/2?s=1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The menu is opened again for its Block item.
        compose.onAllNodesWithContentDescription(more)[0].performClick()
        app.click(app.context.getString(R.string.block))
        app.settle(10000) { app.server.store.all("blocks").any { it["blocker_id"] == "1" && it["blocked_id"] == "2" } }
        assertTrue(app.server.store.all("blocks").any { it["blocker_id"] == "1" && it["blocked_id"] == "2" })
        // Comparing sets of the two ids matches a follow in either direction, so neither user may
        // still follow the other.
        assertFalse(app.server.store.all("follows").any { setOf(it["follower_id"], it["following_id"]) == setOf("1", "2") })
        compose.onAllNodesWithContentDescription(more)[0].performClick()
        // Once the block is stored, the menu offers Unblock in place of Block.
        app.settle(10000) { app.context.getString(R.string.unblock) in app.texts() }
        assertTrue(app.texts().contains(app.context.getString(R.string.unblock)))
    }

    /** The bell (for a user the viewer follows) opens the alerts; a switch stores the viewer's choice. */
    @Test
    fun theBellSetsTheAlertsForTheUsersLinks() {
        openProfileLink("2")
        app.settle(10000) { compose.onAllNodesWithContentDescription(app.context.getString(R.string.generic_more_options_content_description)).fetchSemanticsNodes().isNotEmpty() }
        // The overflow button's bounds serve as the anchor for finding the bell.
        val more = compose.onAllNodesWithContentDescription(app.context.getString(R.string.generic_more_options_content_description))[0].fetchSemanticsNode().boundsInRoot
        // Of the clickable nodes on the same top edge that end left of the overflow button, the
        // one with the largest left edge is its nearest neighbour, the bell; if there is none,
        // maxBy throws.
        val bell = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top == more.top && it.value.boundsInRoot.right < more.left }.maxBy { it.value.boundsInRoot.left }.index
        compose.onAllNodes(hasClickAction())[bell].performClick()
        app.settle(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        // Toggles the first switch in the alerts, which the asserts below expect to be the link
        // notifications.
        compose.onAllNodes(isToggleable())[0].performClick()
        // The alerts record's id "1>2" joins the viewer's and the profile's user ids.
        app.settle(10000) { app.server.store.get("user_alerts", "1>2")?.get("link_notifications") == true }
        assertEquals(true, app.server.store.get("user_alerts", "1>2")?.get("link_notifications"))
        // Only the toggled switch's field is written; the comment setting stays absent.
        assertEquals(null, app.server.store.get("user_alerts", "1>2")?.get("comment_notifications"))
    }

    /** A writer's link shows the writer, and the Articles tab their articles (/feed/writer/{id}); a row opens its article. */
    @Test
    fun aWriterLinkShowsTheWriterAndTheirArticles() {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        // The writer link carries the writer's id, "w1", as a query parameter.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/n/writer?id=w1")))
        assertTrue(app.waitFor("Maya Ortiz"))
        assertTrue(app.waitFor(app.context.getString(R.string.user_profile_feed_tab_articles)))
        assertTrue(app.waitFor("Harbor Bridge reopens after six-month repair"))
        // the row may lie below the half-open sheet's fold: its click action, as a tap on it would run it
        compose.onNodeWithText("Harbor Bridge reopens after six-month repair").performSemanticsAction(SemanticsActions.OnClick)
        app.settle(10000) { app.shown().any { it is ArticleFragment } }
        // The opened ArticleFragment's arguments must hold the tapped row's article id, "101".
        assertEquals("101", app.shown().filterIsInstance<ArticleFragment>().single().requireArguments().getString("article_id"))
    }

    /** The blocked users in the settings: a row's Unblock ends the block. */
    @Test
    fun theBlockedUsersListUnblocks() {
        // Seeds a block of user 3 by user 1, so the list has one row before the settings open.
        app.server.store.put("blocks", linkedMapOf("id" to "1>3", "blocker_id" to "1", "blocked_id" to "3"))
        openSettings()
        app.settle(10000) { compose.onAllNodesWithText(app.context.getString(R.string.blocked_users)).fetchSemanticsNodes().isNotEmpty() }
        // The entry may lie below the visible part of the settings, so it is scrolled into view
        // first.
        compose.onAllNodesWithText(app.context.getString(R.string.blocked_users))[0].performScrollTo().performClick()
        assertTrue(app.waitFor("Cleo Dunmore"))
        compose.onAllNodesWithText(app.context.getString(R.string.unblock))[0].performClick()
        // Waits both for the block to leave the store and for the row's button to switch back to
        // Block.
        app.settle(10000) { app.server.store.all("blocks").isEmpty() && app.context.getString(R.string.block) in app.texts() }
        assertTrue(app.server.store.all("blocks").isEmpty())
        assertTrue(app.texts().contains(app.context.getString(R.string.block)))
    }
}
