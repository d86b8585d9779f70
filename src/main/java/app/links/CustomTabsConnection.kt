/*
 * Binds to a Custom Tabs service, holds the client and session it yields, and pushes queued
 * secondary-toolbar updates to browser sessions. bindService picks the first candidate package
 * that exposes the Custom Tabs service and binds with this object as the callback.
 * onCustomTabsServiceConnected then stores the client, opens a session and flushes pendingUpdates,
 * and onServiceDisconnected clears all three. Queued updates are sent only when
 * flushPendingUpdates runs, which the connect callback does.
 */
package app.links

import app.session2.UserSession
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.customtab.CustomTabHelper
import app.customtab.ReadRollbackHandler
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsClient as q_2
import shared.GlobalRegistry
import androidx.browser.customtabs.CustomTabsSession
import java.util.ArrayList
import java.util.LinkedHashSet

class CustomTabsConnection : CustomTabsServiceConnection() {
    /**
     * Null until the service connects and again after it disconnects; bindService returns at once
     * while it is set.
     */
    var client: q_2? = null

    var session: CustomTabsSession? = null

    /**
     * Insertion-ordered and without duplicates; cleared when the service disconnects.
     */
    val pendingUpdates: LinkedHashSet<ReadRollbackHandler> = LinkedHashSet()

    fun bindService(context: Context) {
        if (client != null) {
            return
        }
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        val browserPackages: List<String>? = BROWSER_PACKAGES
        var list: List<String> = browserPackages ?: ArrayList()
        val info =
            packageManager.resolveActivity(
                Intent("android.intent.action.VIEW", android.net.Uri.parse("http://")),
                0,
            )
        // Try the default browser first, then the known ones.
        if (info != null) {
            val packageName = info.activityInfo.packageName
            // The default handler comes first and may appear again further on if it is also in the
            // known list.
            val candidates = ArrayList<String>(list.size + 1)
            candidates.add(packageName)
            if (browserPackages != null) {
                candidates.addAll(browserPackages)
            }
            list = candidates
        }
        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        var servicePackage: String? = null
        // Takes the first candidate that resolves the Custom Tabs service action. For example,
        // with no default handler found, the first installed known browser that has the service
        // wins.
        for (packageName in list) {
            intent.setPackage(packageName)
            if (packageManager.resolveService(intent, 0) != null) {
                servicePackage = packageName
                break
            }
        }
        if (Build.VERSION.SDK_INT >= 30 && servicePackage == null) {
            Log.w(
                "CustomTabsClient",
                "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.",
            )
        }
        if (servicePackage == null) {
            return
        }
        GlobalRegistry.lock.info("Binding custom tabs service to $servicePackage")
        // The application context is used, so the binding does not hold on to the caller's
        // context.
        q_2.bindCustomTabsService(applicationContext, servicePackage, this)
    }

    fun flushPendingUpdates() {
        // Iterates a copy, so the set may change while updates are sent; an update whose article
        // is missing from stateStorage is skipped.
        for (update in pendingUpdates.toList()) {
            val userSession: UserSession = update.userSession
            val article = update.article
            val context = update.context
            val holder: CustomTabsSession = update.session
            val clickableIds = update.clickableIds
            val articles = userSession.store.articles
            val articleId = article.id
            val cachedArticle = articles.stateStorage[articleId] ?: continue
            val views = CustomTabHelper.createToolbarRemoteViews(context, cachedArticle, update.viewConfig)
            // The remote views, the clickable view ids and the pending intent fired on a click
            // travel together as Custom Tabs extras.
            // The session id is added only when the holder has one.
            // The service went away; this update is dropped.
            holder.setSecondaryToolbarViews(views, clickableIds, update.pendingIntent)
        }
    }

    /** Keeps the connected client and a session on it, then sends the queued toolbar updates. */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: q_2) {
        this.client = client
        // newSession(null) registers no callback.
        session = client.newSession(null)
        flushPendingUpdates()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        GlobalRegistry.lock.info("Custom tabs service disconnected from $name")
        // Dropping the client lets a later bindService call bind again.
        client = null
        session = null
        pendingUpdates.clear()
    }

    companion object {
        /**
         * Fallback candidates, tried in this order after the default handler.
         */
        val BROWSER_PACKAGES: List<String> =
            listOf(
                *arrayOf(
                    "com.android.chrome",
                    "com.chrome.beta",
                    "com.chrome.dev",
                    "com.google.android.apps.chrome",
                    "org.mozilla.firefox",
                    "com.microsoft.emmx",
                    "com.brave.browser",
                    "com.opera.browser",
                    "com.sec.android.app.sbrowser",
                    "com.duckduckgo.mobile.android",
                ),
            )
    }
}
