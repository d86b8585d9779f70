package start

import ai.zalvilix.wire.R
import ai.zalvilix.wire.feed.FeedFragment
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.feed3.ClickbaitHolder
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start: phone sign-in lands on the home feed, whose For You tab shows the server's articles. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun phoneSignInShowsTheHomeFeedsArticles() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            // For You (/feed/sections) starts with the newest seed article
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
        } finally {
            app.close()
        }
    }

    /** The articles seen are kept on the device when their upload fails as the app stops, and sent at the next stop. */
    @Test
    fun impressionsKeptWhileTheServerIsOutOfReachAreSentAtTheNextStop() {
        val app = AppDriver(compose)
        try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            // the user scrolls to the article rows, then leaves the app while the server can't be reached
            app.shown().filterIsInstance<FeedFragment>().first().binding!!.feedRecyclerView.scrollBy(0, 600)
            app.settle(1500)
            val prefs = app.context.getSharedPreferences(app.context.getString(R.string.device_preferences_file_key), Context.MODE_PRIVATE)
            prefs.edit().putString("api_base_url", "http://127.0.0.1:1").commit()
            app.leave()
            val dir = File(app.context.cacheDir, "impressions")
            app.settle(10000) { dir.listFiles().orEmpty().any { it.extension == "json" } }
            val kept = dir.listFiles()!!.single { it.extension == "json" }.nameWithoutExtension
            // back online, the user returns and leaves again: the kept payload is sent, with the article row seen
            prefs.edit().putString("api_base_url", "http://127.0.0.1:${app.port}").commit()
            app.leaveAndReturn()
            app.leave()
            app.settle(10000) { app.server.store.get("impression_payloads", kept) != null }
            val sent = app.server.store.events.filter { it.first == "/events/impressions/v2" && (it.second as Map<*, *>)["payload_id"] == kept }
            assertTrue(sent.any { ((it.second as Map<*, *>)["impression"] as Map<*, *>)["subject_id"] == "111" })
        } finally {
            app.close()
        }
    }

    /** The article rows listen on the app's event bus only while their screen lasts: closing it lets them go. */
    @Test
    fun theArticleRowsLeaveTheEventBusWhenTheirScreenCloses() {
        val app = AppDriver(compose)
        val rows = try {
            app.launch()
            app.signInByPhone("+16505550110")
            assertTrue(app.waitFor("City library opens a free 3D-printing lab"))
            val list = app.shown().filterIsInstance<FeedFragment>().first().binding!!.feedRecyclerView
            list.scrollBy(0, 600)
            val shownRows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ClickbaitHolder>() }
            app.settle(10000) { shownRows().isNotEmpty() }
            shownRows()
        } finally {
            app.close()
        }
        assertTrue(rows.isNotEmpty())
        assertTrue(rows.none { EventBus.getDefault().isRegistered(it) })
    }
}
