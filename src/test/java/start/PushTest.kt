/*
 * Tests the app's system-facing entry points under Robolectric. These are data pushes fed straight
 * into the messaging service, the Custom Tab toolbar receiver and read-later pending intents, the
 * share chooser's callback, and the push permission and push settings screens. Most tests start
 * from signedIn, act on the app, poll the server's store or the shadows for the outcome, and close
 * the driver in finally. Notifications are read from the shadow NotificationManager, and started
 * activities and granted permissions go through the Application's shadow.
 * messagesOfOneThreadShareOneGroupSummary needs no UI and builds the service on its own.
 */
package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.webview.customtab.CustomTabToolbarBroadcastReceiver
import ai.zalvilix.wire.notifications.WireMessagingService
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import app.customtab.AddToReadLater
import app.customtab.RemoveFromReadLater
import app.enums.FeedType
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes, push permission and settings, the Custom Tab toolbar and the share chooser's result. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Returns a driver whose app is launched and signed in. The caller owns it and must close it.
     */
    private fun signedIn(): AppDriver = AppDriver(compose).apply {
        launch()
        signInByPhone("+16505550110")
        current()
    }

    @Test
    fun anArticlePushIsPostedAndItsTapOpensTheArticle() {
        val app = signedIn()
        try {
            // The permission is granted before the push arrives, so it is already held when the
            // service goes to post.
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // FCM hands a data message to the service as an intent whose extras are the message's data
            val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1")
            mapOf("destination_type" to "article", "article_id" to "101", "push_id" to "p1", "channel_id" to "news",
                "title" to "Harbor Bridge", "body" to "The bridge reopens").forEach { (k, v) -> push.putExtra(k, v) }
            // A fresh service instance is built by Robolectric, and handleIntent receives the
            // intent directly, with no delivery through Google Play services.
            Robolectric.buildService(WireMessagingService::class.java).create().get().handleIntent(push)
            val manager = shadowOf(app.context.getSystemService(NotificationManager::class.java))
            // Posting may finish after handleIntent returns, so the test waits up to 5 s before
            // single() demands exactly one notification.
            app.settle(5000) { manager.allNotifications.isNotEmpty() }
            val notification = manager.allNotifications.single()
            assertEquals("Harbor Bridge", notification.extras.getString("android.title"))
            // Sending the content intent replays a tap on the notification. The app must then land
            // on MainActivity with a web view for article 101.
            notification.contentIntent.send()
            app.settle(10000) { app.shown().any { it is WebViewFragment } }
            assertEquals(MainActivity::class.java, app.current().javaClass)
            // Only web views listed after the ArticleFragment count, so any other web view in the
            // shown list does not break single().
            val url = app.shown().dropWhile { it !is ArticleFragment }.filterIsInstance<WebViewFragment>().single().url
            assertEquals("https://harbordaily.example.com/2026/03/harbor-bridge-reopens-after-six-month-repair", url)
        } finally {
            app.close()
        }
    }

    @Test
    fun messagesOfOneThreadShareOneGroupSummary() {
        // No AppDriver is used here: the service alone posts the notifications, which are read
        // from the application's shadow NotificationManager.
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(WireMessagingService::class.java).create().get()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        for (n in 1..2) {
            val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "t$n")
            mapOf("destination_type" to "thread", "thread_id" to "t9", "sending_user_name" to "Ada", "push_id" to "p$n",
                "channel_id" to "messages", "title" to "Ada", "body" to "Hello $n").forEach { (k, v) -> push.putExtra(k, v) }
            service.handleIntent(push)
            // After push n the loop waits for n + 1 notifications, the messages plus one group
            // summary: push 1 waits for 2 and push 2 for 3. Each wait gives up after 5 s, and the
            // assertions below then fail.
            val end = System.currentTimeMillis() + 5000
            while (manager.allNotifications.size < n + 1 && System.currentTimeMillis() < end) Thread.sleep(50)
        }
        // A short pause lets any late post land, so the counts below see the final set.
        Thread.sleep(300)
        val posted = manager.allNotifications
        // Two messages plus one summary make three, all in group thread_t9, and only one of them
        // carries FLAG_GROUP_SUMMARY.
        assertEquals(3, posted.size)
        assertTrue(posted.all { it.group == "thread_t9" })
        assertEquals(1, posted.count { it.flags and android.app.Notification.FLAG_GROUP_SUMMARY != 0 })
    }

    @Test
    fun theCustomTabsCommentsButtonAndReadLaterMenuItemsReachTheApp() {
        val app = signedIn()
        try {
            // the browser's broadcast for a tap on the toolbar's comments button
            app.context.sendBroadcast(Intent(app.context, CustomTabToolbarBroadcastReceiver::class.java)
                .putExtra("articleId", "101").putExtra("source", SourceMapping(FeedType.WEBVIEW))
                .putExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", R.id.custom_tab_article_comments))
            // Running the main looper delivers the broadcast to the receiver before the started
            // activity is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val opened = shadowOf(app.context as Application).peekNextStartedActivity()
            assertEquals("wire://article_comments?article_id=101", opened.dataString)
            // The started-activity queue is emptied so it holds nothing left over from the
            // comments step during the read-later steps.
            shadowOf(app.context).clearNextStartedActivities()
            // the menu's read-later items
            val saved = { app.server.store.all("read_later").any { it["user_id"] == "1" && it["article_id"] == "101" } }
            AddToReadLater("101").createPendingIntent(app.context).send()
            app.current()
            app.settle(5000, saved)
            assertTrue(saved())
            RemoveFromReadLater("101").createPendingIntent(app.context).send()
            app.current()
            app.settle(5000) { !saved() }
            assertTrue(!saved())
        } finally {
            app.close()
        }
    }

    @Test
    fun theChoosersPickForASharedPostIsLogged() {
        val app = signedIn()
        try {
            // a post's detail (its link) shares it through the chooser
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/posts/p/p1")))
            assertTrue(app.waitFor("@bruno_c"))
            app.click(app.context.getString(R.string.user_content_share))
            // The share starts a chooser activity. The wait only peeks, and nextStartedActivity
            // then takes it off the queue.
            app.settle(10000) { shadowOf(app.context as Application).peekNextStartedActivity() != null }
            val chooser = shadowOf(app.context as Application).nextStartedActivity
            // the chooser's result, as the system fills it into the share's callback (the chooser's one IntentSender)
            val callback = chooser.extras!!.let { extras -> extras.keySet().map { extras.get(it) } }.filterIsInstance<IntentSender>().single()
            // Sending it with EXTRA_CHOSEN_COMPONENT imitates the system reporting which share
            // target was picked.
            callback.sendIntent(app.context, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat.example", "com.chat.example.ShareActivity")), null, null)
            app.settle(5000) { app.server.store.events.any { it.first == "shared" } }
            // The logged shared event's payload must name the chosen component's class as
            // share_type, and post p1's share_count must reach 1.
            val share = app.server.store.events.single { it.first == "shared" }.second as Map<*, *>
            assertEquals("com.chat.example.ShareActivity", share["share_type"])
            assertEquals(1L, app.server.store.get("posts", "p1")!!["share_count"])
        } finally {
            app.close()
        }
    }

    @Test
    fun pushIsAllowedFromTheProfilesSettingsAndACategoryToggledIsSaved() {
        val app = signedIn()
        try {
            val main = app.current() as MainActivity
            main.selectTab(main.findTab(5)!!, "tab_bar_tap")
            app.waitFor("@ada_bright")
            // the settings button: the profile's top bar starts with it
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            // Each root of the unmerged semantics tree is flattened into a list. The last root
            // holding any text with Following is taken as the profile screen.
            val profile = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                .map { it.all() }.last { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains("Following") } == true } }
            // Among clickable nodes, the one with the smallest top, ties broken by left, is
            // chosen. Top is scaled by 10000 so a lower row always sorts after a higher one while
            // left stays under 10000. For example, top 40 and left 300 give 400300, which sorts
            // ahead of top 41 and left 0 at 410000.
            val settings = profile.filter { OnClick in it.config }.minBy { it.boundsInRoot.top * 10000 + it.boundsInRoot.left }
            compose.onNode(SemanticsMatcher("settings button") { it.id == settings.id }, useUnmergedTree = true).performClick()
            app.settle(1000)
            // without the permission the row asks for it; the user allows it in the system's dialog
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            app.click(app.context.getString(R.string.title_enable_push_settings))
            app.click(app.context.getString(R.string.push_settings))
            assertTrue(app.waitFor("Daily digest"))
            // The last toggle on the push settings screen is tapped. The saved values for user 1
            // must then hold daily_digest as 1L.
            compose.onAllNodes(isToggleable()).onLast().performClick()
            // values stays null until a push_settings row for user 1 with a values map exists, so
            // the wait stays false rather than throwing.
            val values = { app.server.store.get("push_settings", "1")?.get("values") as? Map<*, *> }
            app.settle(10000) { values()?.get("daily_digest") == 1L }
            assertEquals(1L, values()!!["daily_digest"])
        } finally {
            app.close()
        }
    }
}
