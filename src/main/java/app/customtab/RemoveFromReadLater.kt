/*
 * Builds the custom-tab menu action that removes an article from read-later. It is a PendingIntent
 * that reopens MainActivity with a VIEW deep link holding the article id.
 */
package app.customtab

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import customtabs.CustomTabAction as CustomTabDeepLink

import intents.activityPendingIntent as createActivityPendingIntent

data class RemoveFromReadLater(
    val articleId: String,
) : CustomTabAction(R.string.chrome_custom_tab_action_remove_read_later) {
    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.setAction("android.intent.action.VIEW")
        intent.setFlags(603979776)
        // buildUpon works on a copy, so the shared handler Uri stays unchanged, and the id becomes
        // the percent-encoded article_id query value.
        intent.setData(
            CustomTabDeepLink.HANDLER_ACTION_1.uri.buildUpon()
                .appendQueryParameter("article_id", articleId)
                .build(),
        )
        return context.createActivityPendingIntent(intent)
    }

}
