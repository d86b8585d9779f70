/*
 * Drives the signed-in app through AppDriver under Robolectric to check the home feed's tabs: a
 * category tab loading its own articles, the headlines tab and the cluster it opens, the end of
 * the For You page with its survey and article group, and the headlines tab after the activity is
 * recreated. Each test builds its own AppDriver, launches, signs in by phone, waits on shown texts
 * or on rows in the server store, and closes the driver in finally so a failed assertion still
 * tears it down. clickView reaches rows that are plain Views by walking the view hierarchy up to a
 * clickable parent.
 */
package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HomeFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's category tabs and the headlines tab, from the signed-in home screen. */
@RunWith(RobolectricTestRunner::class)
class FeedTabsTest {
    /**
     * The empty compose rule launches nothing itself; AppDriver starts the app, and the rule only
     * queries whatever Compose content is then on screen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aCategoryTabShowsItsCategorysArticles() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            // Waiting for this For You title makes sure the home screen and its tab bar exist
            // before the tab bar is read.
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            // the server's tabs follow For You; Technology loads /feed/subcategory/3
            val bar = app.shown().filterIsInstance<HomeFragment>().single().binding!!.tabBar
            (0 until bar.tabCount).map { bar.getTabAt(it)!! }.first { it.text == "Technology" }.view.performClick()
            // a Technology article that For You's first page doesn't hold
            assertTrue(app.waitFor("Open map project adds offline transit routes"))
        } finally {
            app.close()
        }
    }

    @Test
    fun theHeadlinesTabShowsAClusterThatOpensItsArticles() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            // runCatching turns any exception from current() into false, so the wait keeps polling
            // until MainActivity is the current activity instead of failing early.
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            app.tapTab(2)
            assertTrue(app.waitFor("What the fishing-quota deal means for local boats"))
            // the cluster opens a feed of its article ids (/feed/collection): both fishing-quota stories
            app.click("What the fishing-quota deal")
            // The cluster's feed is a FeedFragment, so its presence is awaited before the
            // collection's second article is looked for.
            app.settle(10000) { app.shown().any { it is FeedFragment } }
            assertTrue(app.waitFor("Coastal nations sign a new fishing-quota agreement"))
        } finally {
            app.close()
        }
    }

    @Test
    fun forYousEndRatesTheSurveyAndOpensAnArticleGroup() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            // the first page ends with the article group's lead article and the survey
            val list = app.shown().filterIsInstance<FeedFragment>().first().binding!!.feedRecyclerView
            // Scrolling to the last adapter position brings the survey at the page's end into
            // view; itemCount - 1 relies on the list being non-empty, which the earlier feed-title
            // wait implies.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            assertTrue(app.waitFor(app.context.getString(R.string.feed_survey_title)))
            // Matches clickable nodes whose sibling shows the survey title, in the unmerged tree;
            // index 3 is the fourth such button, which the check below expects to store a rating
            // of 4.
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(app.context.getString(R.string.feed_survey_title))), useUnmergedTree = true)[3].performClick()
            assertTrue(app.waitFor(app.context.getString(R.string.feed_survey_after_rating_title)))
            // The rating reaches the store asynchronously, so the store is polled first; single()
            // then also fails if more than one rating was stored.
            app.settle(10000) { app.server.store.all("survey_ratings").isNotEmpty() }
            assertEquals(4L, app.server.store.all("survey_ratings").single()["rating"])
            // the group's row opens the group screen (GET /article_groups/g1)
            app.clickView("Harbor Bridge reopens after six-month repair")
            assertTrue(app.waitFor("The bridge reopened to traffic two weeks ahead of schedule"))
        } finally {
            app.close()
        }
    }

    @Test
    fun theHeadlinesTabOpensAfterTheActivityIsRecreated() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            // a rotation: the activity is recreated from its saved state
            app.current().recreate()
            app.settle(10000) { runCatching { app.current() is ai.zalvilix.wire.MainActivity }.getOrDefault(false) }
            app.tapTab(2)
            // Checking for the fragment type proves the headlines tab was attached in the
            // recreated activity, not only that its text can be found.
            app.settle(10000) { app.shown().any { it is ai.zalvilix.wire.feed.HeadlineFragment } }
            assertTrue(app.shown().any { it is ai.zalvilix.wire.feed.HeadlineFragment })
            assertTrue(app.waitFor("What the fishing-quota deal means for local boats"))
        } finally {
            app.close()
        }
    }

    /** Performs a click on the nearest clickable view around the view that shows [text]. */
    private fun AppDriver.clickView(text: String) {
        // Depth-first, in child order: returns the first TextView whose whole text equals text
        // exactly, or null.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The search starts at the current window's decor view; the !! fails the test if no view
        // shows the text.
        var v: View? = find(current().window.decorView)!!
        // Climbs parents until one has a click listener, since the listener can sit on a container
        // rather than on the TextView; if none has one, v ends as null and the next !! fails.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // A short settle lets the click's work run on the looper before the caller's next wait.
        settle(500)
    }

}
