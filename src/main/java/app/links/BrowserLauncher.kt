/*
 * Opens a URL directly in a native app that claims it, or else in a Custom Tab. On older Android,
 * package queries for browsable VIEW intents decide whether a native handler exists. From API 30
 * the launch attempt itself decides, and only a failed attempt reaches the Custom Tab path.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.customtab.CustomTabHelper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.browser.customtabs.CustomTabsSession

object BrowserLauncher {
    @JvmStatic
    fun queryBrowserPackages(manager: PackageManager, uri: Uri): Set<String?> {
        val list: List<ResolveInfo> =
            manager.queryIntentActivities(
                Intent("android.intent.action.VIEW", uri)
                    .addCategory("android.intent.category.BROWSABLE"),
                0,
            )
        val iterable: Iterable<ResolveInfo> = list
        val packageNames = ArrayList<String?>(list.size)
        for (info in iterable) {
            packageNames.add(info.activityInfo.packageName)
        }
        return packageNames.toSet()
    }

    @JvmStatic
    fun openUrl(context: Context, url: String, session: CustomTabsSession?) {
        val uri = Uri.parse(url)
        if (Build.VERSION.SDK_INT >= 30) {
            // Only a non-browser app may take the link here.
            val intent =
                Intent("android.intent.action.VIEW", uri)
                    .addCategory("android.intent.category.BROWSABLE")
                    .addFlags(0x10000400)
            try {
                context.startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                // No native app; fall back to a custom tab.
            }
        } else {
            // Apps that handle this link but not plain http links are native apps.
            val packageManager = context.packageManager
            val httpUri = Uri.fromParts("http", "", null)
            val set = queryBrowserPackages(packageManager, httpUri)
            // Packages that handle uri but not plain http count as native. For example, uri
            // handlers {browser A, app B} minus http handlers {browser A} leaves {app B}, so the
            // link opens directly.
            if (!(queryBrowserPackages(packageManager, uri) - set).isEmpty()) {
                val intent =
                    Intent("android.intent.action.VIEW", uri)
                        .addCategory("android.intent.category.BROWSABLE")
                        .addFlags(0x10000000)
                context.startActivity(intent)
                return
            }
        }
        // Custom Tab path: the builder is bound to session, configured and given a referrer header
        // before the URL is set as intent data and launched with the start animation bundle.
        val tabUri = Uri.parse(url)
        val builder = CustomTabsIntent.Builder(session)
        CustomTabHelper.configureCustomTabIntent(builder, context)
        val built = builder.build()
        CustomTabHelper.addReferrerHeader(built, context)
        built.intent.setData(tabUri)
        val intent = built.intent
        val startBundle = built.startAnimationBundle
        ContextCompat.startActivity(context, intent, startBundle)
    }
}
