/*
 * Defines the custom-tab menu action that saves an article for later. It builds a PendingIntent
 * that reopens MainActivity with a VIEW deep link carrying the article id.
 */
package app.customtab

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.R

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import customtabs.CustomTabAction as CustomTabDeepLink
import android.os.Parcelable

import intents.activityPendingIntent as createActivityPendingIntent

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddToReadLater(
    val articleId: String,
) : CustomTabAction(R.string.chrome_custom_tab_action_add_read_later), Parcelable {
    override fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.setAction("android.intent.action.VIEW")
        // setFlags replaces any existing flags with this fixed bitmask.
        intent.setFlags(603979776)
        // buildUpon works on a copy, so the shared handler Uri is never altered, and the id is
        // percent-encoded.
        intent.setData(
            CustomTabDeepLink.HANDLER_ACTION_0.uri.buildUpon()
                .appendQueryParameter("article_id", articleId)
                .build(),
        )
        return context.createActivityPendingIntent(intent)
    }

}
