/*
 * Handles a tap on a Chrome Custom Tab toolbar button. It reads which remote view was clicked,
 * plus the article id and the SourceMapping from the broadcast extras. It maps the view id to a
 * CustomTabRemoteAction. Most actions open an activity through a pending intent; BACKGROUND_FETCH
 * instead runs a fetch coroutine on the application scope. Failures inside the dispatch are logged
 * and reported to Sentry rather than rethrown.
 */
package ai.zalvilix.wire.webview.customtab

import ai.zalvilix.wire.MainActivity
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.webview.readeractivity.ReaderActivity
import ai.zalvilix.wire.webview.tldr.TldrDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.BundleCompat
import customtabs.CustomTabFetchCoroutine
import customtabs.CustomTabLink
import customtabs.CustomTabRemoteAction
import errors.AppException
import intents.activityPendingIntent
import io.sentry.Sentry
import kotlinx.coroutines.launch
import app.callbacks2.AppScopes
import shared.GlobalRegistry

/**
 * Handles taps on the toolbar buttons of a Chrome Custom Tab.
 */
class CustomTabToolbarBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        GlobalRegistry.logger.info("Handling Chrome Custom Tab toolbar tap: url=" + intent.dataString)

        // Which button was clicked:
        val remoteViewId = intent.getIntExtra(
            "android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID",
            UNSET
        )
        val callbackBundle = intent.extras
        // The extras must carry both "articleId" and "source"; these non-null assertions run
        // before the try, so a missing value is not handled by the catch below.
        val bundledArticleId = callbackBundle!!.getString("articleId")!!
        val sourceMapping = BundleCompat.getParcelable(
            callbackBundle, "source",
            SourceMapping::class.java
        )!!

        try {
            // An id absent from byRemoteViewId, including UNSET when the extra is missing, throws
            // an AppException that the catch below logs and reports.
            when (CustomTabRemoteAction.byRemoteViewId[remoteViewId]
                ?: throw AppException("Chrome Custom Tab: unknown remoteViewId: $remoteViewId")) {

                CustomTabRemoteAction.TLDR -> {
                    val intent = Intent(context, TldrDialog::class.java).apply {
                        putExtra("article_id", bundledArticleId)
                    }
                    context.activityPendingIntent(intent).send()
                }

                CustomTabRemoteAction.READER -> {
                    val intent = Intent(context, ReaderActivity::class.java).apply {
                        putExtra("article_id", bundledArticleId)
                        putExtra("source", sourceMapping)
                    }

                    context.activityPendingIntent(intent).send()
                }

                CustomTabRemoteAction.BACKGROUND_FETCH -> {
                    // goAsync lets onReceive return while the fetch keeps running on the
                    // application scope. The PendingResult is handed to the coroutine along with
                    // the context and article id.
                    val pendingResult = goAsync()
                    AppScopes.applicationScope.launch {
                        CustomTabFetchCoroutine(context, pendingResult, bundledArticleId)()
                    }
                }

                CustomTabRemoteAction.ARTICLE_COMMENTS -> {
                    val intent = Intent(context, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        // Both flags are distinct single bits, so adding them equals OR-ing them.
                        // Together they bring an existing MainActivity to the top and deliver the
                        // intent to it, instead of stacking a new copy.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP
                        data = Uri.parse("wire://article_comments").buildUpon().appendQueryParameter(
                            "article_id",
                            bundledArticleId
                        ).build()
                    }

                    context.activityPendingIntent(intent).send()
                }

                CustomTabRemoteAction.CREATE_LINK_POST -> {
                    val intent = Intent(context, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // Same shape as the comments link, but the base URI comes from
                        // CustomTabLink.CREATE_LINK_POST, with article_id appended as a query
                        // parameter.
                        data = CustomTabLink.CREATE_LINK_POST.uri.buildUpon().appendQueryParameter(
                            "article_id",
                            bundledArticleId
                        ).build()
                    }

                    context.activityPendingIntent(intent).send()
                }
            }
        } catch (e: Exception) {
            // Any exception from the when block, whether an unknown id or a failed send, ends
            // here; onReceive then returns normally.
            GlobalRegistry.logger.error(e)
            Sentry.captureException(e)
        }
    }

    private companion object {
        // Returned when the clicked-button extra is missing:
        const val UNSET = -1
    }
}
