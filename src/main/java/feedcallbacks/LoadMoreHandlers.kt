package feedcallbacks

import ai.zalvilix.wire.activity.ActivityFragment

/** Marks the activity screen as loading a further page. */
class LoadMoreStartHandler(val fragment: ActivityFragment) : () -> Unit {
    override fun invoke() { fragment.isSyncing.value = true }
}

/** Marks the activity screen's further page as done. */
class LoadMoreFinishHandler(val fragment: ActivityFragment) : () -> Unit {
    override fun invoke() { fragment.isSyncing.value = false }
}
