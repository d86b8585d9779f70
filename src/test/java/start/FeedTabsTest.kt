package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.HomeFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9: the home feed's category tabs and the headlines tab, from the signed-in home screen. */
@RunWith(RobolectricTestRunner::class)
class FeedTabsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aCategoryTabShowsItsCategorysArticles() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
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
            app.tapBottomTab(2)
            assertTrue(app.waitFor("What the fishing-quota deal means for local boats"))
            // the cluster opens a feed of its article ids (/feed/collection): both fishing-quota stories
            app.click("What the fishing-quota deal")
            app.settle(5000) { app.shown().any { it is FeedFragment } }
            assertTrue(app.waitFor("Coastal nations sign a new fishing-quota agreement"))
        } finally {
            app.close()
        }
    }

    /** Taps the [index]th of MainActivity's six bottom tabs where a finger would (the bar's icons have no semantics). */
    private fun AppDriver.tapBottomTab(index: Int) {
        val bar = current().findViewById<View>(R.id.bottomTabBar)!!
        val x = bar.width * (2 * index + 1) / 12f
        val y = bar.height / 2f
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(500)
    }
}
