package ai.zalvilix.wire.usercontent.links.detail

import ai.zalvilix.wire.models.SourceMapping
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.callbacks2.AppScopes
import errors.ReportedException
import app.enums.FeedType
import io.sentry.f2_2
import io.sentry.hints.i_2
import kotlinx.coroutines.launch
import app.gallery.SharePostAction
import uiext.getParcelableExtraCompat

class LinkShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val chosenComponent = intent.getParcelableExtraCompat(
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java
        )
        // A missing post_id becomes an empty string, not null.
        val postId = intent.getStringExtra("post_id").orEmpty()
        val source = intent.getParcelableExtraCompat("source", SourceMapping::class.java)
            ?: SourceMapping(FeedType.UNKNOWN)
        val provider = i_2.z(context)
        if (provider != null) {
            // The chosen component is absent if the share did not come through a chooser that sets
            // it.
            val type = chosenComponent?.className ?: "unknown"
            // Runs on the app scope because onReceive returns before the logging finishes.
            AppScopes.appScope.launch {
                SharePostAction(
                    userSession = provider,
                    postId = postId,
                    source = source,
                    type = type
                )
            }
        } else {
            f2_2.a(ReportedException("Failed to log share: no user session", 0))
        }
    }
}
