/*
 * Receives the broadcast sent after the user picks a share target and logs the share through
 * SharePostAction on AppScopes.appScope. The chosen app's class name, the post id and the source
 * mapping are read from the intent. When there is no cached session, the failure is reported to
 * Sentry instead.
 */
package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.models.SourceMapping
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.callbacks2.AppScopes
import errors.ReportedException
import app.enums.FeedType
import io.sentry.Sentry
import io.sentry.hints.AppNavigationFactory
import kotlinx.coroutines.launch
import app.gallery.SharePostAction
import androidx.core.content.IntentCompat

class LinkShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val chosenComponent = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        )
        // A missing post_id becomes an empty string and a missing source falls back to the UNKNOWN
        // feed type, so the share is still logged.
        val postId = intent.getStringExtra("post_id").orEmpty()
        val source = IntentCompat.getParcelableExtra(intent, "source", SourceMapping::class.java)
            ?: SourceMapping(FeedType.UNKNOWN)
        val provider = AppNavigationFactory.getCachedAppInfo(context)
        if (provider != null) {
            // If the chooser did not report a component, the share is logged with the message
            // "unknown".
            val type = chosenComponent?.className ?: "unknown"
            // onReceive returns without waiting for this launch, so the share call runs on
            // appScope after the receiver has finished.
            AppScopes.appScope.launch {
                SharePostAction(
                    session = provider,
                    postId = postId,
                    mapping = source,
                    message = type
                ).share()
            }
        } else {
            Sentry.captureException(ReportedException("Failed to log share: no user session"))
        }
    }
}
