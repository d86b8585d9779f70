package app.customtab

import ai.zalvilix.wire.models.Article
import android.app.PendingIntent
import android.content.Context
import androidx.browser.customtabs.CustomTabsSession
import app.session2.UserSession

/** A toolbar update queued for a custom tab session: the article whose toolbar views to send, and the ids and intent its clicks use. */
class ReadRollbackHandler(
    val userSession: UserSession,
    val article: Article,
    val context: Context,
    val session: CustomTabsSession,
    val clickableIds: IntArray,
    val viewConfig: Boolean,
    val pendingIntent: PendingIntent,
)
