/*
 * Checks the profile's content tabs: the own profile's posts, saved posts and read-later articles,
 * and the comments tab of another user's profile. Each test seeds or relies on the in-process
 * server's store, signs in, opens a profile and asks profileShows whether a title stands in the
 * same container as a given tab label. Absence checks pass 0 as the wait, so they look at the
 * current tree instead of polling up to the default wait for a row that should never come.
 */
package profile

import ai.zalvilix.wire.R
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.session2.UserSession
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The profile tabs: the own posts and bookmarks, another user's comments. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @Before fun forgetSessions() = UserSession.instances.clear()

    @After fun close() = app.close()

    @Test
    fun theProfileTabListsTheOwnPostsTheBookmarkedOnesAndTheReadLaterArticles() {
        // ada (1) wrote p4, bookmarked cleo's p2 and saved article 109 to read later
        app.server.store.get("posts", "p2")!!["bookmarked_by"] = mutableListOf("1")
        // Seeds one read-later record for user 1 and article 109, so the read-later tab has an
        // entry to list.
        app.server.store.put("read_later", linkedMapOf("id" to "1:109", "user_id" to "1", "article_id" to "109", "saved_at" to "2026-03-01T10:00:00.000Z"))
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.tapTab(5)
        assertTrue(profileShows("My picks for the library 3D lab"))
        // The saved post belongs to the saves tab, so it must not show while the posts tab is
        // selected.
        assertFalse(profileShows("This coral reef map is stunning", 0))
        app.click(app.context.getString(R.string.profile_tab_saves))
        assertTrue(profileShows("This coral reef map is stunning"))
        assertFalse(profileShows("My picks for the library 3D lab", 0))
        app.click(app.context.getString(R.string.profile_tab_read_later))
        assertTrue(profileShows("Divers map a deep-sea coral reef off the northern coast"))
    }

    @Test
    fun anotherUsersProfileListsTheCommentsTheyWrote() {
        app.launch()
        app.signInByPhone("+16505550110")
        app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/posts/u/2")))
        // bruno wrote c1 and c4; c2 is cleo's
        val tab = R.string.user_profile_feed_tab_comments
        // Selects the comments tab's label, so the rows are looked for under that tab and not
        // under the posts tab.
        assertTrue(profileShows("What a finish in overtime.", tab = tab))
        assertTrue(profileShows("Booked my first hour already, the printers are busy.", 0, tab))
        assertFalse(profileShows("A good use of the old reading room.", 0, tab))
    }

    /** Whether a row [title] stands under the profile's tab row titled [tab] (the other bottom tabs list posts too). */
    private fun profileShows(title: String, waitMs: Long = 8000, tab: Int = R.string.profile_tab_links): Boolean {
        // A node with the title that has an ancestor containing the tab's label lies in the same
        // container as the tab row, which keeps matching rows of other screens out.
        val rows = hasText(title) and hasAnyAncestor(hasAnyDescendant(hasText(app.context.getString(tab))))
        // Polls for up to waitMs for a match; with 0 it looks once.
        app.settle(waitMs) { compose.onAllNodes(rows).fetchSemanticsNodes().isNotEmpty() }
        // Queries again after the wait, so the result is the same whether settle found the row or
        // ran out of time.
        return compose.onAllNodes(rows).fetchSemanticsNodes().isNotEmpty()
    }
}
