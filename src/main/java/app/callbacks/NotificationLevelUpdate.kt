package app.callbacks

import ai.zalvilix.wire.models.Thread
import app.enums.ShareVisibility

/** A cached thread with [level] as its push level: [mode] 0 is the chosen level, 1 the rollback (no change when null). */
class NotificationLevelUpdate(private val level: ShareVisibility?, private val mode: Int) : (Thread) -> Thread? {
    override fun invoke(thread: Thread): Thread? = level?.let { thread.copy(notificationLevel = it) }
}
