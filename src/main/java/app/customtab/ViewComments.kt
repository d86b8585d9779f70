package app.customtab

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import intents.activityPendingIntent as createActivityPendingIntent

data class ViewComments(
    val articleId: String,
) : CustomTabAction(R.string.chrome_custom_tab_action_open_comments) {
    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.setAction("android.intent.action.VIEW")
        intent.setFlags(603979776)
        // The base Uri is parsed on each call, and the article id is added as the percent-encoded
        // article_id query parameter.
        intent.setData(
            Uri.parse("wire://article_comments").buildUpon()
                .appendQueryParameter("article_id", articleId)
                .build(),
        )
        return context.createActivityPendingIntent(intent)
    }

}
