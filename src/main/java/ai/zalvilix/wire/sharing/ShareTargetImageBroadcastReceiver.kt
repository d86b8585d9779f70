/*
 * Logs which app the user picked in the system share chooser for an article. onReceive reads the
 * chosen component and the share extras, fills defaults for any that are missing, then tracks the
 * share with the cached session, or reports to Sentry when no session is cached.
 */
package ai.zalvilix.wire.sharing

import ai.zalvilix.wire.models.SourceMapping
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import app.enums.FeedType
import app.feed.sections.trackShareEvent
import io.sentry.Sentry
import io.sentry.hints.AppNavigationFactory
import errors.ReportedException

/** Receives the chooser's pick for an article share (createShareIntent) and logs the "share" event with the chosen app. */
class ShareTargetImageBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val chosenComponent = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        // A missing article id becomes an empty string; the event is still logged.
        val articleId = intent.getStringExtra("article_id").orEmpty()
        // A missing source falls back to the UNKNOWN feed type.
        val source = IntentCompat.getParcelableExtra(intent, "source", SourceMapping::class.java)
            ?: SourceMapping(FeedType.UNKNOWN)
        val userInterface = intent.getStringExtra("user_interface").orEmpty()
        val session = AppNavigationFactory.getCachedAppInfo(context)
        // A null session means the share is not tracked, only reported.
        if (session != null) {
            // The chosen app is logged by class name, or as "unknown" when the chooser sent no
            // component.
            trackShareEvent(session, articleId, source, chosenComponent?.className ?: "unknown", userInterface)
        } else {
            Sentry.captureException(ReportedException("Failed to log share: no user session"))
        }
    }
}
