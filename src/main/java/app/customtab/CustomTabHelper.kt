package app.customtab

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Article

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.graphics.drawable.toBitmap

import androidx.core.content.ContextCompat

import androidx.browser.customtabs.CustomTabsIntent.Builder as i_2

import androidx.browser.customtabs.CustomTabsIntent as u2_2

import java.util.ArrayList

object CustomTabHelper {
    /**
     * Adds the app as referrer of the custom tab intent.
     */
    fun addReferrerHeader(intent: u2_2, context: Context) {
        intent.intent.putExtra(
            Intent.EXTRA_REFERRER,
            Uri.parse("android-app://${context.getPackageName()}"),
        )
    }

    /**
     * Configure custom tab appearance and behavior.
     */
    fun configureCustomTabIntent(builder: i_2, context: Context) {
        builder.setShareState(1)

        // Show the share menu item
        builder.setShareState(u2_2.SHARE_STATE_ON)

        // Show page title in toolbar
        builder.setShowTitle(true)

        // Enable URL bar hiding on scroll
        builder.setUrlBarHidingEnabled(true)

        // Close button uses the left arrow icon
        val closeButtonIcon = ContextCompat.getDrawable(context, R.drawable.arrow_left)!!
        // The !! throws if arrow_left does not resolve; toBitmap rasterises the drawable at its
        // intrinsic size.
        builder.setCloseButtonIcon(closeButtonIcon.toBitmap())
    }

    /**
     * Each call appends one menu entry; entries keep call order.
     */
    fun addMenuAction(
        builder: i_2,
        context: Context,
        action: CustomTabAction,
    ) {
        // Title and PendingIntent are resolved first, so a bad titleRes throws before anything is
        // added.
        val text: String = context.getString(action.titleRes)
        val pendingIntent = action.createPendingIntent(context)
        // Created only when null, so later calls append rather than drop earlier items.
        builder.addMenuItem(text, pendingIntent)
    }

    /**
     * Create RemoteViews for Custom Tab toolbar.
     * @param toDeprecate whether to use the toolbar layouts without social actions
     * @param article the article whose reactions decide between the filled and empty heart
     */
    fun createToolbarRemoteViews(context: Context, article: Article, toDeprecate: Boolean): RemoteViews {
        // Null reactions count as not reacted; one reaction with viewerReacted is enough for the
        // filled heart.
        val viewerReacted = article.reactions?.any { it.viewerReacted } == true
        // toDeprecate picks the set without social actions; viewerReacted picks the filled or
        // empty heart, giving four layouts.
        val layout = if (toDeprecate) {
            if (viewerReacted) {
                R.layout.custom_tab_article_toolbar_filled_heart
            } else {
                R.layout.custom_tab_article_toolbar
            }
        } else {
            if (viewerReacted) {
                R.layout.custom_tab_article_toolbar_filled_heart_with_social
            } else {
                R.layout.custom_tab_article_toolbar_with_social
            }
        }
        // RemoteViews takes a package name, not a context, so the layout resolves from this app's
        // resources.
        return RemoteViews(context.getPackageName(), layout)
    }
}
