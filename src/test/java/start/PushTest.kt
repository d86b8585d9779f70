package start

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.notifications.WireMessagingService
import ai.zalvilix.wire.webview.ArticleFragment
import ai.zalvilix.wire.webview.WebViewFragment
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 11: pushes, push permission and settings, the Custom Tab toolbar and the share chooser's result. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun signedIn(): AppDriver = AppDriver(compose).apply {
        launch()
        signInByPhone("+16505550110")
        current()
    }

    @Test
    fun anArticlePushIsPostedAndItsTapOpensTheArticle() {
        val app = signedIn()
        try {
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // FCM hands a data message to the service as an intent whose extras are the message's data
            val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1")
            mapOf("destination_type" to "article", "article_id" to "101", "push_id" to "p1", "channel_id" to "news",
                "title" to "Harbor Bridge", "body" to "The bridge reopens").forEach { (k, v) -> push.putExtra(k, v) }
            Robolectric.buildService(WireMessagingService::class.java).create().get().handleIntent(push)
            val manager = shadowOf(app.context.getSystemService(NotificationManager::class.java))
            app.settle(5000) { manager.allNotifications.isNotEmpty() }
            val notification = manager.allNotifications.single()
            assertEquals("Harbor Bridge", notification.extras.getString("android.title"))
            notification.contentIntent.send()
            app.settle(10000) { app.shown().any { it is WebViewFragment } }
            assertEquals(MainActivity::class.java, app.current().javaClass)
            val url = app.shown().dropWhile { it !is ArticleFragment }.filterIsInstance<WebViewFragment>().single().url
            assertEquals("https://harbordaily.example.com/2026/03/harbor-bridge-reopens-after-six-month-repair", url)
        } finally {
            app.close()
        }
    }
}
