package app.article

import ai.zalvilix.wire.models.SourceMapping
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsSession
import androidx.browser.customtabs.EngagementSignalsCallback
import app.customtab.ReadRollbackHandler
import app.links.CustomTabsConnection
import app.session2.UserSession

/** Callbacks of the Custom Tab session of one opened article: marks the session closed when the tab is hidden and runs the listeners queued for that moment. */
class ResponseHandler(
    val userSession: UserSession,
    val articleId: String,
    val source: SourceMapping,
) : CustomTabsCallback() {
    var isClosed: Boolean = false

    val closeListeners: MutableList<() -> Unit> = mutableListOf()

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        if (navigationEvent == TAB_HIDDEN) close()
    }

    /** Runs each queued close listener once; later calls do nothing. */
    fun close() {
        if (isClosed) return
        isClosed = true
        val listeners = closeListeners.toList()
        closeListeners.clear()
        listeners.forEach { it() }
    }
}

/** Engagement signals of a Custom Tab session; the end of the session closes [callbacks]. */
class EngagementSignalsBinder(
    val session: CustomTabsSession,
    val callbacks: ResponseHandler,
) : EngagementSignalsCallback {
    override fun onSessionEnded(didUserInteract: Boolean, extras: Bundle) {
        callbacks.close()
    }
}

/** Takes [listener]'s queued toolbar update off [connection] once the tab is closed. */
class ListenerRemover(
    val connection: CustomTabsConnection,
    val listener: ReadRollbackHandler,
) : () -> Unit {
    override fun invoke() {
        connection.pendingUpdates.remove(listener)
    }
}
